/*
 * Sets the PaymentTypeAdapter ViewHolder's injected image loader field to the instance the given
 * scope provides for that type.
 */
package com.fenvevo.merchant.ui.Adapters;

import p.d_2;

import toothpick.Scope;

public final class PaymentTypeAdapter$ViewHolder$$MemberInjector implements d_2<PaymentTypeAdapter.ViewHolder> {
    @Override
    public final void inject(PaymentTypeAdapter.ViewHolder target, Scope scope) {
        target.mImageLoader = scope.a(g.e.a.b.d_2.class);
    }
}

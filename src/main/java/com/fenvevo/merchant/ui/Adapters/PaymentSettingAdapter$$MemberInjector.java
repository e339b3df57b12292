/*
 * Sets PaymentSettingAdapter's injected image loader field to the instance the given scope
 * provides for that type.
 */
package com.fenvevo.merchant.ui.Adapters;

import p.d_2;

import toothpick.Scope;

public final class PaymentSettingAdapter$$MemberInjector implements d_2<PaymentSettingAdapter> {
    @Override
    public final void inject(PaymentSettingAdapter target, Scope scope) {
        target.mImageLoader = scope.a(g.e.a.b.d_2.class);
    }
}

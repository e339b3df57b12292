/*
 * Toothpick factory that builds a CheckoutFlowController with its no-arg constructor and then
 * fills its injected fields through CheckoutFlowController$$MemberInjector. It declares neither a
 * scope nor a singleton annotation, so the scope it is given is used unchanged as the target
 * scope.
 */
package com.fenvevo.merchant.controllers;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class CheckoutFlowController$$Factory implements a<CheckoutFlowController> {

    public d_2<CheckoutFlowController> memberInjector =
            new CheckoutFlowController$$MemberInjector();

    @Override
    public CheckoutFlowController createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CheckoutFlowController checkoutFlowController =
                new CheckoutFlowController();
        memberInjector.inject(checkoutFlowController, targetScope);
        return checkoutFlowController;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }


}

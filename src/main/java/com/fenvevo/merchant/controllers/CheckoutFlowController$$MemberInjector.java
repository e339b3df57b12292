/*
 * Sets CheckoutFlowController's three @Inject fields, the EventTracker, UserModel and
 * LocationManager, each to the result of scope.a called with that field's class.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class CheckoutFlowController$$MemberInjector implements d_2<CheckoutFlowController> {
    @Override
    public final void inject(CheckoutFlowController checkoutFlowController, Scope scope) {
        checkoutFlowController.mTracker = scope.a(EventTracker.class);
        checkoutFlowController.mUserModel = scope.a(UserModel.class);
        checkoutFlowController.mLocationManager = scope.a(LocationManager.class);
    }
}

/*
 * Builds PinPlusSetupController instances: createInstance takes the target scope, which is the
 * given scope unchanged, calls the no-argument constructor, then hands the new object and that
 * scope to the member injector so its fields are filled before it is returned.
 */
package com.fenvevo.merchant.controllers;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class PinPlusSetupController$$Factory implements a<PinPlusSetupController> {

	public d_2<PinPlusSetupController> memberInjector = new PinPlusSetupController$$MemberInjector();

	@Override
	@SuppressWarnings("unchecked")
	public final PinPlusSetupController createInstance(Scope scope) {
		final Scope targetScope = getTargetScope(scope);
		PinPlusSetupController pinPlusSetupController = new PinPlusSetupController();
		memberInjector.inject(pinPlusSetupController, targetScope);
		return pinPlusSetupController;
	}

	@Override
	public final boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public final boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public final Scope getTargetScope(Scope scope) {
		return scope;
	}
}

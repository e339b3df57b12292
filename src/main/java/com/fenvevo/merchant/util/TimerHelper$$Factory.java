/*
 * Tells toothpick how to build a TimerHelper. No scope or singleton annotation is reported, so
 * each request creates a new instance in the scope it was asked from.
 */
package com.fenvevo.merchant.util;

import p.a;

import toothpick.Scope;

public final class TimerHelper$$Factory implements a<TimerHelper> {

	@Override
	public final Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public final boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public final boolean hasScopeAnnotation() {
		return false;
	}


	@Override
	public final TimerHelper createInstance(Scope scope) {
		return new TimerHelper();
	}

}

/*
 * Creates PinPlusErrorFragment instances for toothpick: createInstance builds the fragment with
 * its no-argument constructor, then lets PinPlusErrorFragment$$MemberInjector fill its injected
 * field from the scope.
 */
package com.fenvevo.merchant.ui.Fragments;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class PinPlusErrorFragment$$Factory implements a<com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment> {
	public d_2<com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment> memberInjector = new PinPlusErrorFragment$$MemberInjector();

	@Override public final com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment fragment = new com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment();
		memberInjector.inject(fragment, targetScope);
		return fragment;
	}

	/**
	 * Returns the given scope unchanged, so injection uses exactly the scope passed to
	 * createInstance; both annotation checks below report false.
	 */
	@Override public final Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public final boolean hasScopeAnnotation() {
		return false;
	}

	@Override public final boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}

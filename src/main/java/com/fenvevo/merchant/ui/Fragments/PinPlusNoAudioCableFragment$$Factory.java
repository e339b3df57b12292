/*
 * Creates PinPlusNoAudioCableFragment instances for toothpick: the fragment is built with its
 * no-argument constructor and passed, with the scope, to
 * PinPlusNoAudioCableFragment$$MemberInjector to fill its injected field.
 */
package com.fenvevo.merchant.ui.Fragments;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class PinPlusNoAudioCableFragment$$Factory implements a<com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment> {
	public d_2<com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment> memberInjector = new PinPlusNoAudioCableFragment$$MemberInjector();

	@Override public final com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment fragment = new com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment();
		memberInjector.inject(fragment, targetScope);
		return fragment;
	}

	/**
	 * The scope passed in is used as is; no scope annotation or singleton binding is reported.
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

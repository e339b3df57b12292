/*
 * Fills mUserModel of a PinPlusErrorFragment with the object scope.a returns for the UserModel
 * class, cast to UserModel.
 */
package com.fenvevo.merchant.ui.Fragments;

import p.d_2;

import toothpick.Scope;

public final class PinPlusErrorFragment$$MemberInjector implements d_2<com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment> {
	@Override public final void inject(com.fenvevo.merchant.ui.Fragments.PinPlusErrorFragment target, Scope scope) {
		target.mUserModel = (com.fenvevo.merchant.Models.UserModel)scope.a(com.fenvevo.merchant.Models.UserModel.class);
	}
}

/*
 * Assigns the tracker and user model fields of a SendSmsBaseFragment from the supplied toothpick
 * Scope, with one lookup per field by class.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class SendSmsBaseFragment$$MemberInjector implements d_2<SendSmsBaseFragment> {

  @Override
public final void inject(SendSmsBaseFragment target, Scope scope) {
    target.mTracker = scope.a(EventTracker.class);
    target.mUserModel = scope.a(UserModel.class);
  }
}

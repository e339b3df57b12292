/*
 * Fills the controller's reader manager, event tracker and user model from a Toothpick scope. The
 * factory calls this right after the constructor, so these fields are set only once construction
 * has finished.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpeedNegotiationController$$MemberInjector implements MemberInjector<SpeedNegotiationController> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SpeedNegotiationController target, Scope scope) {
    target.mReaderLibManager = scope.getInstance(ReaderLibManager.class);
    target.mTracker = scope.getInstance(EventTracker.class);
    target.mUserModel = scope.getInstance(UserModel.class);
  }

}

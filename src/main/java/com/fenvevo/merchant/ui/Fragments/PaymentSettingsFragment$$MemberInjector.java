/*
 * Fills a PaymentSettingsFragment's three @Inject fields by asking the given scope for a
 * UserModel, a ReaderLibManager and a StoneLibManager, and assigns each result straight to the
 * matching public field.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.StoneLibManager;
import com.fenvevo.merchant.cardreader.ReaderLibManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentSettingsFragment$$MemberInjector implements MemberInjector<PaymentSettingsFragment> {
  @Override public void inject(PaymentSettingsFragment target, Scope scope) {
    target.mUserModel = scope.getInstance(UserModel.class);
    target.mReaderLibManager = scope.getInstance(ReaderLibManager.class);
    target.mStoneLibManager = scope.getInstance(StoneLibManager.class);
  }
}

/*
 * Toothpick member injector that sets the fragment's tracker, image loader and user model fields
 * by asking the scope for an instance of each type, in that order.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReadCardFragment$$MemberInjector implements MemberInjector<ReadCardFragment> {
  @Override public final void inject(ReadCardFragment target, Scope scope) {
    target.mTracker = scope.getInstance(EventTracker.class);
    target.mImageLoader = scope.getInstance(ImageLoader.class);
    target.mUserModel = scope.getInstance(UserModel.class);
  }
}

/*
 * Sets CardIconUpdater's injected image loader to the ImageLoader instance taken from the given
 * Toothpick scope.
 */
package com.fenvevo.merchant.ui;

import p.MemberInjector;

import toothpick.Scope;

public final class CardIconUpdater$$MemberInjector implements MemberInjector<CardIconUpdater> {
  @Override
  public final void inject(CardIconUpdater target, Scope scope) {
    target.mImageLoader = scope.getInstance(g.e.a.b.ImageLoader.class);
  }
}

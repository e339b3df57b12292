/*
 * Sets CardIconUpdater's public mImageLoader field from a provider. CardIconUpdater's constructor
 * gets it through the reader component before it loads any icon.
 */
package com.fenvevo.merchant.reader.ui;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CardIconUpdater_MembersInjector implements MembersInjector<CardIconUpdater> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public CardIconUpdater_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<CardIconUpdater> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new CardIconUpdater_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(CardIconUpdater instance) {
    // The provider is asked again on each injection, so whether instances are shared depends on
    // the provider's binding.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.ui.CardIconUpdater.mImageLoader")
  public static void injectMImageLoader(CardIconUpdater instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}

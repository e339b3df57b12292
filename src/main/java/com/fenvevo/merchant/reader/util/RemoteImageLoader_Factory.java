/*
 * Provides RemoteImageLoader to Dagger by wrapping a Coil ImageLoader provider; create() builds
 * the factory, and each get() obtains an ImageLoader and passes it to newInstance(), which
 * constructs a new RemoteImageLoader.
 */
package com.fenvevo.merchant.reader.util;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteImageLoader_Factory implements Factory<RemoteImageLoader> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public RemoteImageLoader_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public RemoteImageLoader get() {
    // Whether successive RemoteImageLoader objects share one ImageLoader depends on that
    // provider's binding.
    return newInstance(imageLoaderProvider.get());
  }

  public static RemoteImageLoader_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new RemoteImageLoader_Factory(imageLoaderProvider);
  }

  public static RemoteImageLoader newInstance(ImageLoader imageLoader) {
    return new RemoteImageLoader(imageLoader);
  }
}

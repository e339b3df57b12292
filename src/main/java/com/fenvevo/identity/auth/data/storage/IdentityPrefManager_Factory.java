/*
 * Supplies IdentityPrefManager objects to Dagger from an Android Context provider and a
 * FreshAuthStateProvider provider. get resolves both, and newInstance passes them, context first,
 * to the manager's constructor.
 */
package com.fenvevo.identity.auth.data.storage;

import android.content.Context;

import com.fenvevo.identity.auth.helper.FreshAuthStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentityPrefManager_Factory implements Factory<IdentityPrefManager> {
  // Which Context arrives is decided by the binding behind this provider, not here.
  private final Provider<Context> contextProvider;

  private final Provider<FreshAuthStateProvider> freshAuthStateProvider;

  public IdentityPrefManager_Factory(Provider<Context> contextProvider,
      Provider<FreshAuthStateProvider> freshAuthStateProvider) {
    this.contextProvider = contextProvider;
    this.freshAuthStateProvider = freshAuthStateProvider;
  }

  // Each call builds a new manager; a single shared instance can come only from scoping at the
  // binding, not from this factory.
  @Override
  public IdentityPrefManager get() {
    return newInstance(contextProvider.get(), freshAuthStateProvider.get());
  }

  public static IdentityPrefManager_Factory create(Provider<Context> contextProvider,
      Provider<FreshAuthStateProvider> freshAuthStateProvider) {
    return new IdentityPrefManager_Factory(contextProvider, freshAuthStateProvider);
  }

  public static IdentityPrefManager newInstance(Context context,
      FreshAuthStateProvider freshAuthStateProvider) {
    return new IdentityPrefManager(context, freshAuthStateProvider);
  }
}

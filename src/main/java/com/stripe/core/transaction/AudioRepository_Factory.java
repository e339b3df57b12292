/*
 * Builds AudioRepository instances for Dagger from an app-level CoroutineScope. get() pulls a
 * scope from the stored provider and passes it to newInstance, which calls the repository
 * constructor. The static create() and newInstance let other code wire the factory, or build a
 * repository from a scope it already holds, without going through a Provider.
 */
package com.stripe.core.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.stripe.jvmcore.dagger.AppScope")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudioRepository_Factory implements Factory<AudioRepository> {
  private final Provider<CoroutineScope> appScopeProvider;

  public AudioRepository_Factory(Provider<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AudioRepository get() {
    // Each call resolves the scope and constructs a new AudioRepository; nothing in this class
    // caches the result.
    return newInstance(appScopeProvider.get());
  }

  public static AudioRepository_Factory create(Provider<CoroutineScope> appScopeProvider) {
    return new AudioRepository_Factory(appScopeProvider);
  }

  public static AudioRepository newInstance(CoroutineScope appScope) {
    return new AudioRepository(appScope);
  }
}

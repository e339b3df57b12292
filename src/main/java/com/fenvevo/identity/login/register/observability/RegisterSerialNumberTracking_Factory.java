/*
 * Supplies RegisterSerialNumberTracking objects for Dagger by combining an Analytics tracker with
 * an IdentityPreferencesManager. Both come from providers that are resolved in get() and passed to
 * newInstance, which simply calls the constructor. create() and the constructor only store the
 * providers, so nothing is built until get() runs.
 */
package com.fenvevo.identity.login.register.observability;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; get() itself constructs a new tracking object each
 * time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterSerialNumberTracking_Factory implements Factory<RegisterSerialNumberTracking> {
  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public RegisterSerialNumberTracking_Factory(Provider<Analytics> analyticsTrackerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public RegisterSerialNumberTracking get() {
    // The analytics provider is resolved before the preferences manager provider, and each get()
    // call asks both providers again.
    return newInstance(analyticsTrackerProvider.get(), identityPreferencesManagerProvider.get());
  }

  public static RegisterSerialNumberTracking_Factory create(
      Provider<Analytics> analyticsTrackerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new RegisterSerialNumberTracking_Factory(analyticsTrackerProvider, identityPreferencesManagerProvider);
  }

  public static RegisterSerialNumberTracking newInstance(Analytics analyticsTracker,
      IdentityPreferencesManager identityPreferencesManager) {
    return new RegisterSerialNumberTracking(analyticsTracker, identityPreferencesManager);
  }
}

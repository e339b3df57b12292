/*
 * Builds RegisterSerialNumberTracking from an analytics tracker and the identity preferences
 * manager. create captures the two providers. get resolves both on each call and passes them to
 * newInstance, which forwards them to the constructor in the same order.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RegisterSerialNumberTracking_Factory implements Factory<RegisterSerialNumberTracking> {
  /**
   * Holds the provider rather than an Analytics value, so the choice between a shared and a fresh
   * tracker is left to the provider's binding.
   */
  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public RegisterSerialNumberTracking_Factory(
      Provider<Analytics> analyticsTrackerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public RegisterSerialNumberTracking get() {
    // Resolves the analytics provider before the preferences provider. A new tracking object is
    // constructed on every call.
    return newInstance(analyticsTrackerProvider.get(), identityPreferencesManagerProvider.get());
  }

  public static RegisterSerialNumberTracking_Factory create(
      Provider<Analytics> analyticsTrackerProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new RegisterSerialNumberTracking_Factory(analyticsTrackerProvider, identityPreferencesManagerProvider);
  }

  /**
   * Direct construction from values already at hand, for callers that do not go through the
   * providers.
   */
  public static RegisterSerialNumberTracking newInstance(Analytics analyticsTracker,
      IdentityPreferencesManager identityPreferencesManager) {
    return new RegisterSerialNumberTracking(analyticsTracker, identityPreferencesManager);
  }
}

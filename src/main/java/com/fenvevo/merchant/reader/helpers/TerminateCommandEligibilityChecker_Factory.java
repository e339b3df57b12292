/*
 * Supplies TerminateCommandEligibilityChecker objects, each built around the
 * ReaderPreferencesManager that the held provider returns at the moment get() runs. create() and
 * the constructor only store that provider, so no preferences manager is requested until the first
 * get(); newInstance is the step where the checker is finally constructed.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TerminateCommandEligibilityChecker_Factory implements Factory<TerminateCommandEligibilityChecker> {
  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  public TerminateCommandEligibilityChecker_Factory(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  @Override
  public TerminateCommandEligibilityChecker get() {
    // Each call produces a new checker because the binding is unscoped, even if the provider hands
    // back the same preferences manager.
    return newInstance(readerPreferencesManagerProvider.get());
  }

  public static TerminateCommandEligibilityChecker_Factory create(
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new TerminateCommandEligibilityChecker_Factory(readerPreferencesManagerProvider);
  }

  public static TerminateCommandEligibilityChecker newInstance(
      ReaderPreferencesManager readerPreferencesManager) {
    return new TerminateCommandEligibilityChecker(readerPreferencesManager);
  }
}

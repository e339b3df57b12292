/*
 * Creates CancelTxByTerminateCommandTrackingHelper objects from two providers: one for the
 * tracking type and one for the timeout tracking type, which is named timer here. get() resolves
 * both and forwards them to newInstance, which calls the constructor with the same argument order.
 * create() only wraps the providers and resolves nothing.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.tracking.CancelTxByTerminateCommandTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here; get() itself never caches the helper it
 * builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CancelTxByTerminateCommandTrackingHelper_Factory
    implements Factory<CancelTxByTerminateCommandTrackingHelper> {
  private final Provider<CancelTxByTerminateCommandTracking>
      cancelTxByTerminateCommandTrackingProvider;

  /**
   * Typed as CancelTxByTerminateCommandTimeoutTracking rather than the Impl class, so the object
   * passed as timer depends on what the graph binds to that type.
   */
  private final Provider<CancelTxByTerminateCommandTimeoutTracking> timerProvider;

  public CancelTxByTerminateCommandTrackingHelper_Factory(
      Provider<CancelTxByTerminateCommandTracking> cancelTxByTerminateCommandTrackingProvider,
      Provider<CancelTxByTerminateCommandTimeoutTracking> timerProvider) {
    this.cancelTxByTerminateCommandTrackingProvider = cancelTxByTerminateCommandTrackingProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public CancelTxByTerminateCommandTrackingHelper get() {
    // The tracking dependency is resolved before the timer, which matches the constructor's
    // parameter order.
    return newInstance(
        cancelTxByTerminateCommandTrackingProvider.get(), timerProvider.get());
  }

  public static CancelTxByTerminateCommandTrackingHelper_Factory create(
      Provider<CancelTxByTerminateCommandTracking> cancelTxByTerminateCommandTrackingProvider,
      Provider<CancelTxByTerminateCommandTimeoutTracking> timerProvider) {
    return new CancelTxByTerminateCommandTrackingHelper_Factory(cancelTxByTerminateCommandTrackingProvider, timerProvider);
  }

  /**
   * Lets code that already holds both dependencies build a helper without going through providers.
   */
  public static CancelTxByTerminateCommandTrackingHelper newInstance(
      CancelTxByTerminateCommandTracking cancelTxByTerminateCommandTracking,
      CancelTxByTerminateCommandTimeoutTracking timer) {
    return new CancelTxByTerminateCommandTrackingHelper(cancelTxByTerminateCommandTracking, timer);
  }
}

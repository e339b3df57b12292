/*
 * Builds EndToEndTransactionTimeTrackingHelper objects from a tracking provider and an event timer
 * provider. get() resolves both on each call and passes them to newInstance, which is the only
 * caller of the constructor. EndToEndTransactionEventTimer has its own no-argument factory in this
 * package, so the timer dependency needs nothing further.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.tracking.EndToEndTransactionTimeTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded for the helper, but any caching happens outside get(), which builds
 * a new helper each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EndToEndTransactionTimeTrackingHelper_Factory
    implements Factory<EndToEndTransactionTimeTrackingHelper> {
  private final Provider<EndToEndTransactionTimeTracking> endToEndTransactionTimeTrackingProvider;

  /**
   * This provider is resolved on each get(). The timer's own factory records Singleton scope, so
   * when the component honours that scope, helpers share one timer object.
   */
  private final Provider<EndToEndTransactionEventTimer> endToEndTransactionEventTimerProvider;

  public EndToEndTransactionTimeTrackingHelper_Factory(
      Provider<EndToEndTransactionTimeTracking> endToEndTransactionTimeTrackingProvider,
      Provider<EndToEndTransactionEventTimer> endToEndTransactionEventTimerProvider) {
    this.endToEndTransactionTimeTrackingProvider = endToEndTransactionTimeTrackingProvider;
    this.endToEndTransactionEventTimerProvider = endToEndTransactionEventTimerProvider;
  }

  @Override
  public EndToEndTransactionTimeTrackingHelper get() {
    // The tracking object is resolved first and the timer second, matching newInstance's parameter
    // order.
    return newInstance(
        endToEndTransactionTimeTrackingProvider.get(), endToEndTransactionEventTimerProvider.get());
  }

  public static EndToEndTransactionTimeTrackingHelper_Factory create(
      Provider<EndToEndTransactionTimeTracking> endToEndTransactionTimeTrackingProvider,
      Provider<EndToEndTransactionEventTimer> endToEndTransactionEventTimerProvider) {
    return new EndToEndTransactionTimeTrackingHelper_Factory(endToEndTransactionTimeTrackingProvider, endToEndTransactionEventTimerProvider);
  }

  /**
   * Builds a helper straight from dependencies that are already resolved, skipping the providers.
   */
  public static EndToEndTransactionTimeTrackingHelper newInstance(
      EndToEndTransactionTimeTracking endToEndTransactionTimeTracking,
      EndToEndTransactionEventTimer endToEndTransactionEventTimer) {
    return new EndToEndTransactionTimeTrackingHelper(endToEndTransactionTimeTracking, endToEndTransactionEventTimer);
  }
}

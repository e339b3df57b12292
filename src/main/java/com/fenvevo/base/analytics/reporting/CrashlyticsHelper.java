/*
 * Sends crash data either to Firebase Crashlytics or to an observability exception logger, and
 * limits which Crashlytics custom keys may be set. logException reads a remote-config flag on
 * every call to pick the destination, while setUserIdentifier always goes straight to Crashlytics.
 * The two static setters accept only the key names declared as constants here and throw for
 * anything else. Adding a key therefore means adding both a constant and a switch case.
 */
package com.fenvevo.base.analytics.reporting;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.analytics.observability.domain.CrashReportBridgeObservability;
import com.fenvevo.observabilitylib.ObservabilityProvider;
import com.fenvevo.observabilitylib.tracking.exception.LogException;

import java.util.HashMap;

import javax.inject.Inject;

import logging.DebugLogger;

public class CrashlyticsHelper implements CrashTracker {

  /**
   * Allowed custom keys; each one is accepted by only the setter that matches its value type.
   */
  public static final String CUSTOM_KEY_IS_CANCELLED = "is_cancelled";
  public static final String CUSTOM_KEY_COUNT = "count";
  public static final String CUSTOM_KEY_RESULT_COUNT = "result_count";

  private final RemoteConfig mRemoteConfig;
  private final ObservabilityProvider mObservabilityProvider;

  @Inject
  public CrashlyticsHelper(RemoteConfig remoteConfig,
      @CrashReportBridgeObservability ObservabilityProvider observabilityProvider) {
    mRemoteConfig = remoteConfig;
    mObservabilityProvider = observabilityProvider;
  }

  /**
   * A null key makes the switch throw NullPointerException before any check. For example,
   * setCustomKeyBooleanValue("count", true) throws IllegalStateException, because count is valid
   * only for int values.
   */
  public static void setCustomKeyBooleanValue(@NonNull String key, boolean value) {
    switch (key) {
      case CUSTOM_KEY_IS_CANCELLED:
        DebugLogger.log(
            "Sending Crashlytics custom key: " + key + " with value: " + value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        break;
      default:
        throw new IllegalStateException("Invalid Crashlytics custom key with boolean value: " +
            key + ". Do NOT add another key without public discussion, there is a limit of 64 " +
            "keys and they cannot be deleted");
    }
  }

  /**
   * Both int keys share one branch: setCustomKeyIntValue("result_count", 12) logs and then sets
   * the key, while "is_cancelled" throws here.
   */
  public static void setCustomKeyIntValue(@NonNull String key, int value) {
    switch (key) {
      case CUSTOM_KEY_COUNT:
      case CUSTOM_KEY_RESULT_COUNT:
        DebugLogger.log("Sending Crashlytics custom key: " + key + " with value: " + value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        break;
      default:
        throw new IllegalStateException("Invalid Crashlytics custom key with int value: " + key +
            ". Do NOT add another key without public " + "discussion, there is a limit of 64 " +
            "keys and they cannot be deleted");
    }
  }

  @Override
  public void logException(Throwable throwable) {
    // The flag is read on every call rather than once at construction, so the routing can change
    // between exceptions.
    if (mRemoteConfig.cachedBoolForIdentifier("observability_crash_reporting_enabled")) {
      // A throwable without a message is reported under its class name; for example, a bare new
      // IllegalStateException() becomes "java.lang.IllegalStateException". The attribute map is
      // always empty.
      String exceptionMessage = throwable.getMessage();
      mObservabilityProvider.getExceptionLogger()
          .logExceptionSupport(new LogException(
              exceptionMessage == null ? throwable.getClass().getName() : exceptionMessage,
              throwable,
              new HashMap<>()
          ));
    } else {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    }
  }

  @Override
  public void setUserIdentifier(String userIdentifier) {
    FirebaseCrashlytics.getInstance().setUserId(userIdentifier);
  }
}

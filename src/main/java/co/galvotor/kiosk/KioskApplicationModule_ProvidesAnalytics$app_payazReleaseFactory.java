/*
 * Builds FirebaseAnalytics through the static KioskApplicationModule method rather than a
 * Companion instance, so only a Context provider is needed. On each get, a Context is pulled from
 * the provider, passed through the static forwarder into the Companion, and the result is checked
 * by t.d before it is returned.
 */
package co.galvotor.kiosk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.t.t;

import j.a.a;

public final class KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory implements a<FirebaseAnalytics> {
  /**
   * This provider is the factory's only dependency; each get() reads it afresh.
   */
  public final a<Context> contextProvider;

  public KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory(
      a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached, so every call yields whatever Firebase returns for the current Context.
    return provideInstance(contextProvider);
  }

  public static KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory create(
      a<Context> contextProvider) {
    return new KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory(contextProvider);
  }

  public static FirebaseAnalytics provideInstance(a<Context> contextProvider) {
    return proxyProvidesAnalytics$app_payazRelease(contextProvider.get());
  }

  public static FirebaseAnalytics proxyProvidesAnalytics$app_payazRelease(Context context) {
    // This goes through the static forwarder, which itself calls KioskApplicationModule.Companion,
    // so it ends in the same FirebaseAnalytics.getInstance call as the Companion-based factory.
    FirebaseAnalytics analytics = KioskApplicationModule.providesAnalytics$app_payazRelease(context);
    // A null result is passed to t.d along with the @Provides non-null message, just like any
    // other value.
    t.d(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}

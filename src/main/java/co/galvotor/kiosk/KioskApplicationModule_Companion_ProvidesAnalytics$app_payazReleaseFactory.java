/*
 * Produces FirebaseAnalytics from a Companion instance and a Context provider. The call runs get,
 * then provideInstance, which pulls a Context, then the proxy, which calls the Companion method.
 * The result goes to t.d with a non-null message before it is returned. The factory stores nothing
 * except its two constructor arguments and does no caching.
 */
package co.galvotor.kiosk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.t.t;

import j.a.a;

public final class KioskApplicationModule_Companion_ProvidesAnalytics$app_payazReleaseFactory implements a<FirebaseAnalytics> {
  /**
   * This Companion is the receiver for each analytics call; it is fixed when the factory is built.
   */
  public final KioskApplicationModule.Companion module;

  /**
   * The factory reads from this provider once per get() call, not once at construction.
   */
  public final a<Context> contextProvider;

  public KioskApplicationModule_Companion_ProvidesAnalytics$app_payazReleaseFactory(
      KioskApplicationModule.Companion module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call repeats the whole chain, so a fresh Context is fetched every time.
    return provideInstance(module, contextProvider);
  }

  public static KioskApplicationModule_Companion_ProvidesAnalytics$app_payazReleaseFactory create(
      KioskApplicationModule.Companion module, a<Context> contextProvider) {
    return new KioskApplicationModule_Companion_ProvidesAnalytics$app_payazReleaseFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideInstance(KioskApplicationModule.Companion module,
      a<Context> contextProvider) {
    // The Context is resolved here, before the module method runs, so any failure in the provider
    // surfaces at this point.
    return proxyProvidesAnalytics$app_payazRelease(module, contextProvider.get());
  }

  public static FirebaseAnalytics proxyProvidesAnalytics$app_payazRelease(
      KioskApplicationModule.Companion instance, Context context) {
    FirebaseAnalytics analytics = instance.providesAnalytics$app_payazRelease(context);
    // The returned instance is passed to t.d along with the message that @Provides methods not
    // marked @Nullable must not yield null; the same value is then returned unchanged.
    t.d(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}

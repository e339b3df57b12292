/*
 * Builds FastModeViewModel instances from three stored sources. get() delegates to
 * provideInstance, which asks for analytics, then the device service, then prefs, and passes the
 * three to the constructor. Every get() therefore returns a new view model. newFastModeViewModel
 * skips the sources and takes ready values.
 */
package co.galvotor.kiosk.activity.fast;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.device.DeviceService;

import com.google.firebase.analytics.FirebaseAnalytics;

import j.a.a;

public final class FastModeViewModel_Factory implements a {
  public final a<FirebaseAnalytics> analyticsProvider;

  public final a<DeviceService> deviceServiceProvider;

  public final a<Prefs> prefsProvider;

  public FastModeViewModel_Factory(a<FirebaseAnalytics> analyticsProvider,
      a<DeviceService> deviceServiceProvider, a<Prefs> prefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FastModeViewModel get() {
    // Fetches fresh values on each call, so two calls build two separate view models.
    return provideInstance(analyticsProvider, deviceServiceProvider, prefsProvider);
  }

  public static FastModeViewModel_Factory create(a<FirebaseAnalytics> analyticsProvider,
      a<DeviceService> deviceServiceProvider, a<Prefs> prefsProvider) {
    return new FastModeViewModel_Factory(analyticsProvider, deviceServiceProvider, prefsProvider);
  }

  public static FastModeViewModel provideInstance(a<FirebaseAnalytics> analyticsProvider,
      a<DeviceService> deviceServiceProvider, a<Prefs> prefsProvider) {
    return new FastModeViewModel(analyticsProvider.get(), deviceServiceProvider.get(), prefsProvider.get());
  }

  /**
   * For callers that already hold the three values; no source is consulted.
   */
  public static FastModeViewModel newFastModeViewModel(FirebaseAnalytics analytics,
      DeviceService deviceService, Prefs prefs) {
    return new FastModeViewModel(analytics, deviceService, prefs);
  }
}

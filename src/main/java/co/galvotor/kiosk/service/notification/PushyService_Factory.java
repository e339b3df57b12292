/*
 * Builds PushyService instances from the ApplicationContext-qualified context, Prefs and
 * DeviceService. get() resolves the three providers and passes them to newInstance in constructor
 * order: context, prefs, device service. create only wraps the providers.
 */
package co.galvotor.kiosk.service.notification;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.device.DeviceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata
@DaggerGenerated
public final class PushyService_Factory implements Factory<PushyService> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public PushyService_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public PushyService get() {
    // Every call resolves the providers again. Whether the Prefs and DeviceService passed in are
    // shared objects depends on their own bindings, not on this factory.
    return newInstance(contextProvider.get(), prefsProvider.get(), deviceServiceProvider.get());
  }

  public static PushyService_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DeviceService> deviceServiceProvider) {
    return new PushyService_Factory(contextProvider, prefsProvider, deviceServiceProvider);
  }

  public static PushyService newInstance(Context context, Prefs prefs,
      DeviceService deviceService) {
    return new PushyService(context, prefs, deviceService);
  }
}

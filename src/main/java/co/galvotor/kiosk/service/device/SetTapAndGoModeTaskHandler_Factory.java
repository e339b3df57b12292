/*
 * Supplies SetTapAndGoModeTaskHandler from Prefs and DeviceService providers. create and the
 * constructor only store the providers. get() resolves them and calls the handler's constructor
 * through newInstance.
 */
package co.galvotor.kiosk.service.device;

import co.galvotor.kiosk.Prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SetTapAndGoModeTaskHandler_Factory implements Factory<SetTapAndGoModeTaskHandler> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public SetTapAndGoModeTaskHandler_Factory(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public SetTapAndGoModeTaskHandler get() {
    // The providers are read only here, so DeviceService is not built until a handler is first
    // requested.
    return newInstance(prefsProvider.get(), deviceServiceProvider.get());
  }

  public static SetTapAndGoModeTaskHandler_Factory create(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new SetTapAndGoModeTaskHandler_Factory(prefsProvider, deviceServiceProvider);
  }

  public static SetTapAndGoModeTaskHandler newInstance(Prefs prefs, DeviceService deviceService) {
    return new SetTapAndGoModeTaskHandler(prefs, deviceService);
  }
}

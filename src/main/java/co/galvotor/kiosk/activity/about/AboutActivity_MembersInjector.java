/*
 * Fills an AboutActivity's prefs and deviceService fields. injectMembers pulls one value from each
 * stored provider, prefs first, and passes it to a static setter that assigns the field.
 */
package co.galvotor.kiosk.activity.about;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.device.DeviceService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * Only stores the two providers. No dependency is built until injection.
   */
  public AboutActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new AboutActivity_MembersInjector(prefsProvider, deviceServiceProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Prefs is resolved first, so a failure in the device service provider leaves prefs already
    // set and deviceService unchanged.
    injectPrefs(instance, prefsProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
  }

  /**
   * Direct field writes. The annotation names the field each setter assigns.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.about.AboutActivity.prefs")
  public static void injectPrefs(AboutActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.about.AboutActivity.deviceService")
  public static void injectDeviceService(AboutActivity instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }
}

/*
 * Sets three fields of a SelectPaymentMethodActivity: prefs, terminal settings and device service.
 * Providers are stored by the constructor or by create() and are not called until injectMembers.
 * That method reads each provider once per call and assigns the values through the matching static
 * helpers. Each helper is a direct field write, and any one can be called alone to set a single
 * field.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPaymentMethodActivity_MembersInjector implements MembersInjector<SelectPaymentMethodActivity> {
  // Each of the three providers matches exactly one field on the activity. No base-class fields
  // are set here.
  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public SelectPaymentMethodActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  // The factory only stores the providers, so a missing or failing binding surfaces at
  // injectMembers rather than at creation.
  public static MembersInjector<SelectPaymentMethodActivity> create(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new SelectPaymentMethodActivity_MembersInjector(prefsProvider, terminalSettingsProvider, deviceServiceProvider);
  }

  @Override
  public void injectMembers(SelectPaymentMethodActivity instance) {
    // Providers are read in the order prefs, terminal settings, device service, so any work done
    // by their bindings happens in that order.
    injectPrefs(instance, prefsProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
  }

  // The static helpers are declared in a different order from the injection sequence, but that has
  // no effect, since each writes only its own field.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity.deviceService")
  public static void injectDeviceService(SelectPaymentMethodActivity instance,
      DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  // The activity's prefs, terminalSettings and deviceService must stay non-private for these
  // same-package writes to compile.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity.prefs")
  public static void injectPrefs(SelectPaymentMethodActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity.terminalSettings")
  public static void injectTerminalSettings(SelectPaymentMethodActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}

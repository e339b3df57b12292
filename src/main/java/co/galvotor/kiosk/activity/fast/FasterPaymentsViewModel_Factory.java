/*
 * Builds FasterPaymentsViewModel instances for the dependency graph. get resolves a DeviceService,
 * a Terminal and a Prefs from the providers at call time and passes all three to newInstance,
 * which calls the constructor. create wraps the three providers into a factory, and newInstance
 * can be used directly when the dependencies are already in hand.
 */
package co.galvotor.kiosk.activity.fast;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.terminal.Terminal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FasterPaymentsViewModel_Factory implements Factory<FasterPaymentsViewModel> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<Prefs> prefsProvider;

  public FasterPaymentsViewModel_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<Terminal> terminalProvider, Provider<Prefs> prefsProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.terminalProvider = terminalProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FasterPaymentsViewModel get() {
    // The providers are read on every call rather than once at construction, so each get returns a
    // new view model built from what the providers return at that moment.
    return newInstance(deviceServiceProvider.get(), terminalProvider.get(), prefsProvider.get());
  }

  public static FasterPaymentsViewModel_Factory create(
      Provider<DeviceService> deviceServiceProvider, Provider<Terminal> terminalProvider,
      Provider<Prefs> prefsProvider) {
    return new FasterPaymentsViewModel_Factory(deviceServiceProvider, terminalProvider, prefsProvider);
  }

  // The argument order follows the view model constructor: device service, then terminal, then
  // prefs.
  public static FasterPaymentsViewModel newInstance(DeviceService deviceService, Terminal terminal,
      Prefs prefs) {
    return new FasterPaymentsViewModel(deviceService, terminal, prefs);
  }
}

/*
 * Creates TerminalSettings objects for Dagger from the Application and a DeviceUnlockMonitor. The
 * two providers are stored by create and read by get, which hands their values to newInstance and
 * from there to the TerminalSettings constructor.
 */
package co.galvotor.kiosk.terminal;

import android.app.Application;

import co.galvotor.kiosk.util.DeviceUnlockMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TerminalSettings_Factory implements Factory<TerminalSettings> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

  public TerminalSettings_Factory(Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceUnlockMonitorProvider = deviceUnlockMonitorProvider;
  }

  @Override
  public TerminalSettings get() {
    // No instance is kept here, so each get call builds a new TerminalSettings. The declared
    // Singleton scope only holds if the caller caches the result.
    return newInstance(applicationProvider.get(), deviceUnlockMonitorProvider.get());
  }

  public static TerminalSettings_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    return new TerminalSettings_Factory(applicationProvider, deviceUnlockMonitorProvider);
  }

  public static TerminalSettings newInstance(Application application,
      DeviceUnlockMonitor deviceUnlockMonitor) {
    return new TerminalSettings(application, deviceUnlockMonitor);
  }
}

/*
 * Builds Prefs objects from an Application and a DeviceUnlockMonitor. get() pulls both from their
 * providers and passes them to the Prefs constructor, while newInstance builds one from values
 * already in hand.
 */
package co.galvotor.kiosk;

import android.app.Application;

import co.galvotor.kiosk.util.DeviceUnlockMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata marks Prefs as singleton-scoped, yet get() here calls the constructor every time.
 * Any reuse of one Prefs must therefore come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class Prefs_Factory implements Factory<Prefs> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

  public Prefs_Factory(Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceUnlockMonitorProvider = deviceUnlockMonitorProvider;
  }

  @Override
  public Prefs get() {
    return newInstance(applicationProvider.get(), deviceUnlockMonitorProvider.get());
  }

  public static Prefs_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    return new Prefs_Factory(applicationProvider, deviceUnlockMonitorProvider);
  }

  public static Prefs newInstance(Application application,
      DeviceUnlockMonitor deviceUnlockMonitor) {
    return new Prefs(application, deviceUnlockMonitor);
  }
}

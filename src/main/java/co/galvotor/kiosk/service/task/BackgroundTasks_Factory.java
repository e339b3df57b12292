/*
 * Builds BackgroundTasks objects for Dagger from the Application and a DeviceUnlockMonitor
 * supplied by two providers. create stores the providers, get resolves them and delegates to
 * newInstance, which calls the BackgroundTasks constructor with the two values in that order.
 */
package co.galvotor.kiosk.service.task;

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
public final class BackgroundTasks_Factory implements Factory<BackgroundTasks> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

  public BackgroundTasks_Factory(Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceUnlockMonitorProvider = deviceUnlockMonitorProvider;
  }

  @Override
  public BackgroundTasks get() {
    // A new BackgroundTasks is built on each call. The Singleton scope in the metadata has to be
    // honoured by a caching wrapper around this factory.
    return newInstance(applicationProvider.get(), deviceUnlockMonitorProvider.get());
  }

  public static BackgroundTasks_Factory create(
      Provider<Application> applicationProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    return new BackgroundTasks_Factory(applicationProvider, deviceUnlockMonitorProvider);
  }

  public static BackgroundTasks newInstance(Application application,
      DeviceUnlockMonitor deviceUnlockMonitor) {
    return new BackgroundTasks(application, deviceUnlockMonitor);
  }
}

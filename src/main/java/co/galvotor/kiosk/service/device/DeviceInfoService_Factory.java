/*
 * Builds DeviceInfoService objects from four providers: the application context, Prefs,
 * ConnectivityMonitor and LockTaskModeService. The constructor and create only store the
 * providers, so nothing is resolved until get() runs. get() resolves each provider and hands the
 * results to newInstance, which calls the DeviceInfoService constructor. No scope is declared, so
 * each get() call builds a new object.
 */
package co.galvotor.kiosk.service.device;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the binding is unscoped, and any caching has to happen in whatever
 * holds this factory.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceInfoService_Factory implements Factory<DeviceInfoService> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LockTaskModeService> lockTaskModeServiceProvider;

  public DeviceInfoService_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.lockTaskModeServiceProvider = lockTaskModeServiceProvider;
  }

  @Override
  public DeviceInfoService get() {
    // The arguments must keep the constructor's parameter order: context, prefs, connectivity
    // monitor, then the lock-task service.
    return newInstance(contextProvider.get(), prefsProvider.get(), connectivityMonitorProvider.get(), lockTaskModeServiceProvider.get());
  }

  public static DeviceInfoService_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider) {
    return new DeviceInfoService_Factory(contextProvider, prefsProvider, connectivityMonitorProvider, lockTaskModeServiceProvider);
  }

  public static DeviceInfoService newInstance(Context context, Prefs prefs,
      ConnectivityMonitor connectivityMonitor, LockTaskModeService lockTaskModeService) {
    return new DeviceInfoService(context, prefs, connectivityMonitor, lockTaskModeService);
  }
}

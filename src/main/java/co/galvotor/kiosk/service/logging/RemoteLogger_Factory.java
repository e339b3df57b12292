/*
 * Builds RemoteLogger instances from five dependencies: the application context, the log DAO,
 * Prefs, the unlock monitor and a coroutine scope. get() resolves every provider and passes the
 * results to newInstance, which calls the constructor in that fixed argument order. create only
 * wraps the providers.
 */
package co.galvotor.kiosk.service.logging;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.util.DeviceUnlockMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The metadata marks the context as the ApplicationContext-qualified binding and RemoteLogger as
 * Singleton-scoped. This factory does no caching of its own, so get() builds a new logger on each
 * call unless the component wraps it in a scoped provider.
 */
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RemoteLogger_Factory implements Factory<RemoteLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteLogDao> remoteLogDaoProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RemoteLogger_Factory(Provider<Context> contextProvider,
      Provider<RemoteLogDao> remoteLogDaoProvider, Provider<Prefs> prefsProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.remoteLogDaoProvider = remoteLogDaoProvider;
    this.prefsProvider = prefsProvider;
    this.deviceUnlockMonitorProvider = deviceUnlockMonitorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RemoteLogger get() {
    // All five providers are resolved before the constructor runs, so a failure in any of them
    // means no logger is built.
    return newInstance(contextProvider.get(), remoteLogDaoProvider.get(), prefsProvider.get(), deviceUnlockMonitorProvider.get(), scopeProvider.get());
  }

  public static RemoteLogger_Factory create(Provider<Context> contextProvider,
      Provider<RemoteLogDao> remoteLogDaoProvider, Provider<Prefs> prefsProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RemoteLogger_Factory(contextProvider, remoteLogDaoProvider, prefsProvider, deviceUnlockMonitorProvider, scopeProvider);
  }

  /**
   * Static, so callers that already hold the five dependencies can build a logger without any
   * providers.
   */
  public static RemoteLogger newInstance(Context context, RemoteLogDao remoteLogDao, Prefs prefs,
      DeviceUnlockMonitor deviceUnlockMonitor, CoroutineScope scope) {
    return new RemoteLogger(context, remoteLogDao, prefs, deviceUnlockMonitor, scope);
  }
}

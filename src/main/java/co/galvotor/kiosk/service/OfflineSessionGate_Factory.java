/*
 * Creates OfflineSessionGate from four dependencies: preferences, terminal settings, the terminal
 * and a connectivity monitor. get() resolves each provider and forwards the values through
 * newInstance to the constructor, while create and the public constructor only store the
 * providers.
 */
package co.galvotor.kiosk.service;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is Singleton-scoped, yet get() itself builds a new gate on every call; keeping a
 * single instance is left to whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfflineSessionGate_Factory implements Factory<OfflineSessionGate> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public OfflineSessionGate_Factory(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public OfflineSessionGate get() {
    // Java evaluates these arguments left to right, so the providers are resolved in
    // constructor-parameter order, and any side effects of resolving them happen in that order
    // too.
    return newInstance(prefsProvider.get(), terminalSettingsProvider.get(), terminalProvider.get(), connectivityMonitorProvider.get());
  }

  public static OfflineSessionGate_Factory create(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new OfflineSessionGate_Factory(prefsProvider, terminalSettingsProvider, terminalProvider, connectivityMonitorProvider);
  }

  public static OfflineSessionGate newInstance(Prefs prefs, TerminalSettings terminalSettings,
      Terminal terminal, ConnectivityMonitor connectivityMonitor) {
    return new OfflineSessionGate(prefs, terminalSettings, terminal, connectivityMonitor);
  }
}

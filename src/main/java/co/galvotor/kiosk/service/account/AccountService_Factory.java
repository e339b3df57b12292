/*
 * Builds AccountService from five dependencies: the application Context, preferences, terminal
 * settings, the terminal and a connectivity monitor. Providers are stored at construction and
 * resolved only inside get(), which passes them in a fixed order to newInstance and on to the
 * constructor. The same four non-Context dependencies also feed OfflineSessionGate. AccountService
 * is in turn a dependency of the transaction, user, campaign and SumUp migration factories.
 */
package co.galvotor.kiosk.service.account;

import android.content.Context;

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
 * Singleton scope metadata together with the ApplicationContext qualifier: the injected Context is
 * the Hilt application context, and the scope is honoured by whatever caches this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AccountService_Factory implements Factory<AccountService> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public AccountService_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public AccountService get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the connectivity
    // monitor last.
    return newInstance(contextProvider.get(), prefsProvider.get(), terminalSettingsProvider.get(), terminalProvider.get(), connectivityMonitorProvider.get());
  }

  public static AccountService_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<TerminalSettings> terminalSettingsProvider,
      Provider<Terminal> terminalProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new AccountService_Factory(contextProvider, prefsProvider, terminalSettingsProvider, terminalProvider, connectivityMonitorProvider);
  }

  public static AccountService newInstance(Context context, Prefs prefs,
      TerminalSettings terminalSettings, Terminal terminal,
      ConnectivityMonitor connectivityMonitor) {
    return new AccountService(context, prefs, terminalSettings, terminal, connectivityMonitor);
  }
}

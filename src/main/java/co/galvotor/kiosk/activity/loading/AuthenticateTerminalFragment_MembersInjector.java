/*
 * Fills the injectable fields of an AuthenticateTerminalFragment from five providers that are
 * fixed at construction. Each injectMembers call takes one value from every provider. The
 * analytics and language manager go to the shared base-fragment injector, and the terminal,
 * connectivity monitor and account service go through this class's static setters. The setters
 * assign the fields directly, so those fields must not be private.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class AuthenticateTerminalFragment_MembersInjector implements MembersInjector<AuthenticateTerminalFragment> {
  // Every injectMembers call invokes get() on each provider, so the provider's scope decides
  // whether fragments share an instance; this class does not decide that.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<AccountService> accountServiceProvider;

  public AuthenticateTerminalFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AccountService> accountServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  // Works the same as the constructor; the argument order is analytics, language manager,
  // terminal, connectivity monitor, account service.
  public static MembersInjector<AuthenticateTerminalFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AccountService> accountServiceProvider) {
    return new AuthenticateTerminalFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalProvider, connectivityMonitorProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticateTerminalFragment instance) {
    // Base-class fields are set before the fragment's own fields, and each get() runs in sequence;
    // if a provider throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  // Plain field assignment with no null check, so a null terminal is stored as it is; callable on
  // its own to set this one field.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment.terminal")
  public static void injectTerminal(AuthenticateTerminalFragment instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  // Assigns the monitor straight into the fragment's field; nothing here checks or replaces an
  // earlier value.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(AuthenticateTerminalFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  // Direct assignment; a second call overwrites any account service already stored on the
  // fragment.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment.accountService")
  public static void injectAccountService(AuthenticateTerminalFragment instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

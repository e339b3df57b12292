/*
 * Builds a LoginViewModel from nine providers, resolving every one on each get() call and passing
 * the values in constructor order to newInstance. The qualifier metadata names the
 * application-context qualifier and the SumUpTapToPay qualifier. That qualifier is how two
 * providers of the same TapToPaySupport type are kept apart. create() and the constructor only
 * store providers; nothing is resolved until get().
 */
package co.galvotor.kiosk.activity.login;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.UserService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.account.SumUpSessionMigration;
import co.galvotor.kiosk.terminal.TapToPaySupport;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "co.galvotor.kiosk.terminal.SumUpTapToPay"
})
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Context provider, bound under the application-context qualifier named in the metadata.
  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SumUpSessionMigration> sumUpSessionMigrationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<Terminal> terminalProvider;

  // Same type as the next field; only argument position separates the two bindings, so swapping
  // them would silently swap the implementations the view model receives.
  private final Provider<TapToPaySupport> tapToPaySupportProvider;

  private final Provider<TapToPaySupport> sumUpTapToPaySupportProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider, Provider<UserService> userServiceProvider,
      Provider<SumUpSessionMigration> sumUpSessionMigrationProvider, Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider,
      Provider<TapToPaySupport> tapToPaySupportProvider,
      Provider<TapToPaySupport> sumUpTapToPaySupportProvider) {
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.sumUpSessionMigrationProvider = sumUpSessionMigrationProvider;
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.terminalProvider = terminalProvider;
    this.tapToPaySupportProvider = tapToPaySupportProvider;
    this.sumUpTapToPaySupportProvider = sumUpTapToPaySupportProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each provider is called once per get(), so unscoped dependencies are new for every view
    // model; a throwing provider aborts construction.
    return newInstance(contextProvider.get(), accountServiceProvider.get(), userServiceProvider.get(), sumUpSessionMigrationProvider.get(), prefsProvider.get(), terminalSettingsProvider.get(), terminalProvider.get(), tapToPaySupportProvider.get(), sumUpTapToPaySupportProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider, Provider<UserService> userServiceProvider,
      Provider<SumUpSessionMigration> sumUpSessionMigrationProvider, Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider,
      Provider<TapToPaySupport> tapToPaySupportProvider,
      Provider<TapToPaySupport> sumUpTapToPaySupportProvider) {
    // Same as calling the constructor; providers are not resolved here.
    return new LoginViewModel_Factory(contextProvider, accountServiceProvider, userServiceProvider, sumUpSessionMigrationProvider, prefsProvider, terminalSettingsProvider, terminalProvider, tapToPaySupportProvider, sumUpTapToPaySupportProvider);
  }

  // Static so a caller can build the view model from values it already has; the arguments are
  // forwarded unchanged and unchecked.
  public static LoginViewModel newInstance(Context context, AccountService accountService,
      UserService userService, SumUpSessionMigration sumUpSessionMigration, Prefs prefs,
      TerminalSettings terminalSettings, Terminal terminal, TapToPaySupport tapToPaySupport,
      TapToPaySupport sumUpTapToPaySupport) {
    return new LoginViewModel(context, accountService, userService, sumUpSessionMigration, prefs, terminalSettings, terminal, tapToPaySupport, sumUpTapToPaySupport);
  }
}

/*
 * Fills the injectable fields of a CheckIntegrationFragment from four providers that are held
 * since construction. Each injectMembers call takes one value from each provider. Analytics and
 * the language manager go to the base-fragment injector, and the terminal settings and account
 * service are set through the static setters below. Those setters assign the fields directly, so
 * the fields must be reachable from this package.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.terminal.TerminalSettings;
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
public final class CheckIntegrationFragment_MembersInjector implements MembersInjector<CheckIntegrationFragment> {
  // Every injectMembers call invokes get() on these providers; sharing of instances follows each
  // provider's scope.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<AccountService> accountServiceProvider;

  public CheckIntegrationFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  // Equivalent to the constructor, with the arguments in this order: analytics, language manager,
  // terminal settings, account service.
  public static MembersInjector<CheckIntegrationFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider) {
    return new CheckIntegrationFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalSettingsProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(CheckIntegrationFragment instance) {
    // Base-fragment fields are assigned first; an exception from any get() leaves the fields after
    // it unassigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  // Stores the value as given, null included, with no checks.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckIntegrationFragment.terminalSettings")
  public static void injectTerminalSettings(CheckIntegrationFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  // Plain assignment; a later call overwrites the stored account service.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckIntegrationFragment.accountService")
  public static void injectAccountService(CheckIntegrationFragment instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

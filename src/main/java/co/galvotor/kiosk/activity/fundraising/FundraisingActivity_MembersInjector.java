/*
 * Fills seven fields of a FundraisingActivity from providers stored at construction. injectMembers
 * takes one value from each provider and passes it to a static setter. The languageManager value
 * goes through the static setter of LocalizedActivity_MembersInjector, the injector of the
 * LocalizedActivity superclass, while this class's own static setters write the other six fields.
 * Because the setters are public and static, another injector can reuse them in the same way.
 */
package co.galvotor.kiosk.activity.fundraising;

import co.galvotor.kiosk.activity.LocalizedActivity_MembersInjector;
import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.mdm.MdmManager;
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
public final class FundraisingActivity_MembersInjector implements MembersInjector<FundraisingActivity> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LockTaskModeService> lockTaskModeServiceProvider;

  private final Provider<MdmManager> mdmManagerProvider;

  // The providers are only stored here. No dependency is created until injectMembers runs.
  public FundraisingActivity_MembersInjector(Provider<LanguageManager> languageManagerProvider,
      Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider,
      Provider<MdmManager> mdmManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.lockTaskModeServiceProvider = lockTaskModeServiceProvider;
    this.mdmManagerProvider = mdmManagerProvider;
  }

  // Takes the providers in the same order as the constructor and forwards them unchanged.
  public static MembersInjector<FundraisingActivity> create(
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider,
      Provider<MdmManager> mdmManagerProvider) {
    return new FundraisingActivity_MembersInjector(languageManagerProvider, terminalProvider, connectivityMonitorProvider, accountServiceProvider, analyticsProvider, lockTaskModeServiceProvider, mdmManagerProvider);
  }

  @Override
  public void injectMembers(FundraisingActivity instance) {
    // The superclass field is set first, then the rest in a fixed order. If a provider throws,
    // injection stops partway and the later fields keep whatever value they had before.
    LocalizedActivity_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLockTaskModeService(instance, lockTaskModeServiceProvider.get());
    injectMdmManager(instance, mdmManagerProvider.get());
  }

  // Each static setter writes one field directly, and its InjectedFieldSignature names the class
  // and field it targets. That field must stay non-private and keep that name.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.accountService")
  public static void injectAccountService(FundraisingActivity instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }

  // Same pattern as the other setters: one direct write of the analytics field.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.analytics")
  public static void injectAnalytics(FundraisingActivity instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.terminal")
  public static void injectTerminal(FundraisingActivity instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.connectivityMonitor")
  public static void injectConnectivityMonitor(FundraisingActivity instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  // Writes the lockTaskModeService field. Like the others, it does no null check, so a null from
  // the provider is stored as is.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.lockTaskModeService")
  public static void injectLockTaskModeService(FundraisingActivity instance,
      LockTaskModeService lockTaskModeService) {
    instance.lockTaskModeService = lockTaskModeService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.FundraisingActivity.mdmManager")
  public static void injectMdmManager(FundraisingActivity instance, MdmManager mdmManager) {
    instance.mdmManager = mdmManager;
  }
}

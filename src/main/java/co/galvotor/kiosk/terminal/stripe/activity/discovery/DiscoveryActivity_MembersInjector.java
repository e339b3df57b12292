/*
 * Fills the three injected fields of a DiscoveryActivity: terminal settings, account service and
 * connectivity monitor. create stores one provider per field, and injectMembers reads each
 * provider once and writes the value through a matching static setter. The static setters assign
 * the activity's fields directly, so those fields must be visible from this package. Each
 * @InjectedFieldSignature names the field that its setter writes.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery;

import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
  // Providers are held for the injector's lifetime and called again on each injectMembers, so
  // repeated injection can yield different objects unless the bindings are scoped.
  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public DiscoveryActivity_MembersInjector(Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  // Static entry point that wraps the three providers in a new injector without resolving them.
  public static MembersInjector<DiscoveryActivity> create(
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new DiscoveryActivity_MembersInjector(terminalSettingsProvider, accountServiceProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(DiscoveryActivity instance) {
    // Fields are set in declaration order: settings, then account service, then connectivity
    // monitor. If a provider throws, the fields already assigned stay set and the later ones stay
    // unset.
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  // Assigns the terminal settings field directly; it can also be called on its own to set just
  // this one field.
  @InjectedFieldSignature("co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity.terminalSettings")
  public static void injectTerminalSettings(DiscoveryActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity.accountService")
  public static void injectAccountService(DiscoveryActivity instance,
      AccountService accountService) {
    // Overwrites any earlier value; no check is made on null.
    instance.accountService = accountService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity.connectivityMonitor")
  public static void injectConnectivityMonitor(DiscoveryActivity instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}

/*
 * Fills the injectable fields of a TemplateFragment from four providers that are held since
 * construction. injectMembers first sets the analytics and language manager fields through the
 * base fragment's injector, then sets the terminal and connectivity monitor through this class's
 * own static setters. Each call reads every provider again, so whether instances are shared
 * depends on how each one is bound.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  // The providers are read only inside injectMembers, so nothing is resolved until a fragment is
  // actually injected.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public TemplateFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  // Works the same as the constructor and keeps the same parameter order: analytics, language
  // manager, terminal, connectivity monitor.
  public static MembersInjector<TemplateFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new TemplateFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(TemplateFragment instance) {
    // The base class fields are set first, through the base injector's static methods, before this
    // class's own fields.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  // Assigns the field directly, so TemplateFragment.terminal must be visible in this package. The
  // method is public and static so that other injectors can reuse it.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.template.TemplateFragment.terminal")
  public static void injectTerminal(TemplateFragment instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  // Same direct assignment as injectTerminal, here for the connectivityMonitor field.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.fundraising.template.TemplateFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(TemplateFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}

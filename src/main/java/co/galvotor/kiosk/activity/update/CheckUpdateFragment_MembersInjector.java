/*
 * Fills five fields of a CheckUpdateFragment from providers. injectMembers first sets analytics
 * and languageManager through BaseFragment_MembersInjector's static methods, then sets prefs,
 * mdmManager and connectivityMonitor through this class's own static setters. Each call takes a
 * new value from every provider, and each setter just assigns the field, so a null value is stored
 * as it comes.
 */
package co.galvotor.kiosk.activity.update;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.mdm.MdmManager;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckUpdateFragment_MembersInjector implements MembersInjector<CheckUpdateFragment> {
  /**
   * One provider per injected field: two for the fields set through BaseFragment_MembersInjector
   * and three for this class's own fields.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<MdmManager> mdmManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Only the providers are kept; no service is fetched until injectMembers runs.
   */
  public CheckUpdateFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Prefs> prefsProvider,
      Provider<MdmManager> mdmManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.prefsProvider = prefsProvider;
    this.mdmManagerProvider = mdmManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  /**
   * Static factory taking the same five providers in the same order as the constructor.
   */
  public static MembersInjector<CheckUpdateFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Prefs> prefsProvider,
      Provider<MdmManager> mdmManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new CheckUpdateFragment_MembersInjector(analyticsProvider, languageManagerProvider, prefsProvider, mdmManagerProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(CheckUpdateFragment instance) {
    // The analytics and language-manager fields are set through BaseFragment_MembersInjector,
    // which owns those setters, before this class's own three fields.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectMdmManager(instance, mdmManagerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  /**
   * Static setters like this let other code assign one field without a full injector; the
   * annotation names the field it writes.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.update.CheckUpdateFragment.prefs")
  public static void injectPrefs(CheckUpdateFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.update.CheckUpdateFragment.mdmManager")
  public static void injectMdmManager(CheckUpdateFragment instance, MdmManager mdmManager) {
    instance.mdmManager = mdmManager;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.update.CheckUpdateFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(CheckUpdateFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}

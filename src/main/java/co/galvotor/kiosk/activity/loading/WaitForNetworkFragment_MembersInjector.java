/*
 * Fills the injectable fields of a WaitForNetworkFragment from four Dagger providers. The
 * analytics and language manager fields of its base fragment are set through
 * BaseFragment_MembersInjector. The connectivity monitor and offline session gate fields are set
 * by static helpers here that assign them directly. Each injectMembers call takes one value from
 * every provider, so sharing across fragments depends on the providers' scopes.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.OfflineSessionGate;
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
public final class WaitForNetworkFragment_MembersInjector implements MembersInjector<WaitForNetworkFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<OfflineSessionGate> offlineSessionGateProvider;

  /**
   * Providers are only stored; nothing is resolved until injectMembers runs.
   */
  public WaitForNetworkFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineSessionGate> offlineSessionGateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineSessionGateProvider = offlineSessionGateProvider;
  }

  public static MembersInjector<WaitForNetworkFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<OfflineSessionGate> offlineSessionGateProvider) {
    return new WaitForNetworkFragment_MembersInjector(analyticsProvider, languageManagerProvider, connectivityMonitorProvider, offlineSessionGateProvider);
  }

  @Override
  public void injectMembers(WaitForNetworkFragment instance) {
    // Order is base fields first, then connectivity monitor, then the offline gate; a throwing
    // provider leaves every later field unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectOfflineSessionGate(instance, offlineSessionGateProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.WaitForNetworkFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(WaitForNetworkFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    // Direct assignment, so the field must be visible from this class; no null check is made on
    // the value.
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.WaitForNetworkFragment.offlineSessionGate")
  public static void injectOfflineSessionGate(WaitForNetworkFragment instance,
      OfflineSessionGate offlineSessionGate) {
    // Same direct write as the connectivity helper, usable on its own by another injector.
    instance.offlineSessionGate = offlineSessionGate;
  }
}

/*
 * Injects a SetupNotificationsFragment. Analytics and the language manager are set on its
 * inherited base fragment fields through BaseFragment_MembersInjector. The connectivity monitor
 * goes into a field declared on the fragment itself. The providers are captured once at
 * construction, and each injectMembers call resolves every one of them again.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SetupNotificationsFragment_MembersInjector implements MembersInjector<SetupNotificationsFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  // Stores the three providers without calling them.
  public SetupNotificationsFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static MembersInjector<SetupNotificationsFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new SetupNotificationsFragment_MembersInjector(analyticsProvider, languageManagerProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(SetupNotificationsFragment instance) {
    // Inherited fields are filled before connectivityMonitor. A throwing get() stops injection and
    // leaves the later fields unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  // Plain field assignment, so connectivityMonitor must be reachable from this package. There is
  // no null check on the value.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.SetupNotificationsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(SetupNotificationsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}

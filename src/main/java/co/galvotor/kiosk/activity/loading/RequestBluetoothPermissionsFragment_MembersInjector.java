/*
 * Injects a RequestBluetoothPermissionsFragment. Analytics and the language manager go into fields
 * inherited from its base fragment, via BaseFragment_MembersInjector. Terminal settings go into
 * the fragment's own field. All three providers are fixed at construction and resolved anew on
 * every injectMembers call.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RequestBluetoothPermissionsFragment_MembersInjector implements MembersInjector<RequestBluetoothPermissionsFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  // Only records the providers; nothing is resolved here.
  public RequestBluetoothPermissionsFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  public static MembersInjector<RequestBluetoothPermissionsFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new RequestBluetoothPermissionsFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalSettingsProvider);
  }

  @Override
  public void injectMembers(RequestBluetoothPermissionsFragment instance) {
    // Base fields come first, so they are set before the subclass field. If a provider throws, the
    // assignments after it are skipped.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
  }

  // Writes the field directly, and the InjectedFieldSignature string names the fragment's
  // terminalSettings field. A null value is stored without a check.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.RequestBluetoothPermissionsFragment.terminalSettings")
  public static void injectTerminalSettings(RequestBluetoothPermissionsFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}

/*
 * Fills the two injected fields of PreloadingActivity, the terminal settings and the offline
 * session gate, from providers captured at construction. injectMembers resolves each provider once
 * per call and writes the result straight into the field. No base-class injector is involved.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.service.OfflineSessionGate;
import co.galvotor.kiosk.terminal.TerminalSettings;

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
public final class PreloadingActivity_MembersInjector implements MembersInjector<PreloadingActivity> {
  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<OfflineSessionGate> offlineSessionGateProvider;

  // Holds the two providers unresolved until injection.
  public PreloadingActivity_MembersInjector(Provider<TerminalSettings> terminalSettingsProvider,
      Provider<OfflineSessionGate> offlineSessionGateProvider) {
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.offlineSessionGateProvider = offlineSessionGateProvider;
  }

  public static MembersInjector<PreloadingActivity> create(
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<OfflineSessionGate> offlineSessionGateProvider) {
    return new PreloadingActivity_MembersInjector(terminalSettingsProvider, offlineSessionGateProvider);
  }

  @Override
  public void injectMembers(PreloadingActivity instance) {
    // Settings are set first, then the gate. A get() that throws on settings leaves the gate
    // unset.
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectOfflineSessionGate(instance, offlineSessionGateProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.PreloadingActivity.terminalSettings")
  public static void injectTerminalSettings(PreloadingActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  // Direct assignment, so offlineSessionGate must be visible from this package. A null value is
  // accepted as is.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.PreloadingActivity.offlineSessionGate")
  public static void injectOfflineSessionGate(PreloadingActivity instance,
      OfflineSessionGate offlineSessionGate) {
    instance.offlineSessionGate = offlineSessionGate;
  }
}

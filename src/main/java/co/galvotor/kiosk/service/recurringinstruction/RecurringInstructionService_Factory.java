/*
 * Supplies RecurringInstructionService objects to Dagger by pulling a Prefs and a TerminalSettings
 * from their providers and passing them to the service constructor. create wraps the two
 * providers, get resolves both and delegates to newInstance, and callers that already hold the
 * objects can call newInstance directly.
 */
package co.galvotor.kiosk.service.recurringinstruction;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecurringInstructionService_Factory implements Factory<RecurringInstructionService> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  public RecurringInstructionService_Factory(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  @Override
  public RecurringInstructionService get() {
    // Each call resolves both providers afresh and builds a new service. The Singleton scope
    // recorded above is not enforced here, so sharing one instance depends on whatever wraps this
    // factory caching the result.
    return newInstance(prefsProvider.get(), terminalSettingsProvider.get());
  }

  public static RecurringInstructionService_Factory create(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new RecurringInstructionService_Factory(prefsProvider, terminalSettingsProvider);
  }

  public static RecurringInstructionService newInstance(Prefs prefs,
      TerminalSettings terminalSettings) {
    return new RecurringInstructionService(prefs, terminalSettings);
  }
}

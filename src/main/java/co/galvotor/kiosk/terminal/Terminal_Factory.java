/*
 * Builds the Terminal object for Dagger from TerminalSettings and four payment terminal objects:
 * SumUp, SumUp tap to pay, Stripe and a mock terminal. create stores the five providers, get
 * resolves every one and delegates to newInstance, which passes them to the Terminal constructor
 * in that order.
 */
package co.galvotor.kiosk.terminal;

import co.galvotor.kiosk.terminal.stripe.StripeTerminal;
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal;
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayTerminal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The factory keeps no instance; get creates a new Terminal each time. The Singleton scope
 * recorded here therefore relies on a caching wrapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Terminal_Factory implements Factory<Terminal> {
  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<SumUpTerminal> sumUpTerminalProvider;

  private final Provider<SumUpTapToPayTerminal> sumUpTapToPayTerminalProvider;

  private final Provider<StripeTerminal> stripeTerminalProvider;

  private final Provider<MockTerminal> mockTerminalProvider;

  public Terminal_Factory(Provider<TerminalSettings> terminalSettingsProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider,
      Provider<SumUpTapToPayTerminal> sumUpTapToPayTerminalProvider,
      Provider<StripeTerminal> stripeTerminalProvider, Provider<MockTerminal> mockTerminalProvider) {
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.sumUpTerminalProvider = sumUpTerminalProvider;
    this.sumUpTapToPayTerminalProvider = sumUpTapToPayTerminalProvider;
    this.stripeTerminalProvider = stripeTerminalProvider;
    this.mockTerminalProvider = mockTerminalProvider;
  }

  @Override
  public Terminal get() {
    // Every provider is asked for its object on each call, whichever terminal the settings may
    // later select. The dependencies of all four terminal types must therefore be satisfiable
    // whenever a Terminal is built.
    return newInstance(terminalSettingsProvider.get(), sumUpTerminalProvider.get(), sumUpTapToPayTerminalProvider.get(), stripeTerminalProvider.get(), mockTerminalProvider.get());
  }

  public static Terminal_Factory create(Provider<TerminalSettings> terminalSettingsProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider,
      Provider<SumUpTapToPayTerminal> sumUpTapToPayTerminalProvider,
      Provider<StripeTerminal> stripeTerminalProvider, Provider<MockTerminal> mockTerminalProvider) {
    return new Terminal_Factory(terminalSettingsProvider, sumUpTerminalProvider, sumUpTapToPayTerminalProvider, stripeTerminalProvider, mockTerminalProvider);
  }

  public static Terminal newInstance(TerminalSettings terminalSettings,
      SumUpTerminal sumUpTerminal, SumUpTapToPayTerminal sumUpTapToPayTerminal,
      StripeTerminal stripeTerminal, MockTerminal mockTerminal) {
    return new Terminal(terminalSettings, sumUpTerminal, sumUpTapToPayTerminal, stripeTerminal, mockTerminal);
  }
}

/*
 * Creates SumUpSessionMigration from preferences, an AccountService and a SumUpTerminal; get()
 * resolves all three providers and forwards them to the constructor via newInstance.
 */
package co.galvotor.kiosk.service.account;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SumUpSessionMigration_Factory implements Factory<SumUpSessionMigration> {
  private final Provider<Prefs> prefsProvider;

  /**
   * When this is supplied through AccountService_Factory, resolving it also resolves the Context,
   * preferences, terminal settings, terminal and connectivity monitor behind it.
   */
  private final Provider<AccountService> accountServiceProvider;

  /**
   * The terminal here is the concrete SumUpTerminal type, not the general Terminal that the other
   * factories take.
   */
  private final Provider<SumUpTerminal> sumUpTerminalProvider;

  public SumUpSessionMigration_Factory(Provider<Prefs> prefsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider) {
    this.prefsProvider = prefsProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.sumUpTerminalProvider = sumUpTerminalProvider;
  }

  @Override
  public SumUpSessionMigration get() {
    return newInstance(prefsProvider.get(), accountServiceProvider.get(), sumUpTerminalProvider.get());
  }

  public static SumUpSessionMigration_Factory create(Provider<Prefs> prefsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider) {
    return new SumUpSessionMigration_Factory(prefsProvider, accountServiceProvider, sumUpTerminalProvider);
  }

  /**
   * The argument order (prefs, accountService, sumUpTerminal) has to match the constructor's.
   */
  public static SumUpSessionMigration newInstance(Prefs prefs, AccountService accountService,
      SumUpTerminal sumUpTerminal) {
    return new SumUpSessionMigration(prefs, accountService, sumUpTerminal);
  }
}

/*
 * Fills the terminal and accountService fields of a SumUpTapToPayActivity. injectMembers reads one
 * value from each stored provider and passes it to a static setter that assigns the field
 * directly. For those assignments to compile, both fields must be visible to this package and not
 * private.
 */
package co.galvotor.kiosk.terminal.sumup.ttp;

import co.galvotor.kiosk.service.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SumUpTapToPayActivity_MembersInjector implements MembersInjector<SumUpTapToPayActivity> {
  private final Provider<SumUpTapToPayTerminal> terminalProvider;

  private final Provider<AccountService> accountServiceProvider;

  public SumUpTapToPayActivity_MembersInjector(Provider<SumUpTapToPayTerminal> terminalProvider,
      Provider<AccountService> accountServiceProvider) {
    this.terminalProvider = terminalProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<SumUpTapToPayActivity> create(
      Provider<SumUpTapToPayTerminal> terminalProvider,
      Provider<AccountService> accountServiceProvider) {
    return new SumUpTapToPayActivity_MembersInjector(terminalProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(SumUpTapToPayActivity instance) {
    // Terminal is set before accountService. Both providers are read on every call, so injecting
    // again replaces both fields with whatever the providers then return.
    injectTerminal(instance, terminalProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  // The static setters assign one field from a value already in hand, with no provider involved.
  @InjectedFieldSignature("co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity.terminal")
  public static void injectTerminal(SumUpTapToPayActivity instance, SumUpTapToPayTerminal terminal) {
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity.accountService")
  public static void injectAccountService(SumUpTapToPayActivity instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

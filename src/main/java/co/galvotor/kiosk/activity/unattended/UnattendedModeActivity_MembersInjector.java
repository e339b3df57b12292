/*
 * Fills the accountService field of an UnattendedModeActivity from a provider. injectMembers asks
 * the provider for a value on each call and hands it to the static injectAccountService, which
 * other code can also call directly.
 */
package co.galvotor.kiosk.activity.unattended;

import co.galvotor.kiosk.service.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnattendedModeActivity_MembersInjector implements MembersInjector<UnattendedModeActivity> {
  private final Provider<AccountService> accountServiceProvider;

  public UnattendedModeActivity_MembersInjector(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<UnattendedModeActivity> create(
      Provider<AccountService> accountServiceProvider) {
    return new UnattendedModeActivity_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(UnattendedModeActivity instance) {
    injectAccountService(instance, accountServiceProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.unattended.UnattendedModeActivity.accountService")
  public static void injectAccountService(UnattendedModeActivity instance,
      AccountService accountService) {
    // Plain field assignment, so the field must be visible from this package, and a null argument
    // is stored as it comes.
    instance.accountService = accountService;
  }
}

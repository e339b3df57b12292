/*
 * Supplies a WebActivity with its AccountService. On each injectMembers call, the provider given
 * at construction is asked for a value, and the static setter writes that value into the
 * accountService field.
 */
package co.galvotor.kiosk.activity;

import co.galvotor.kiosk.service.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<AccountService> accountServiceProvider;

  public WebActivity_MembersInjector(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<AccountService> accountServiceProvider) {
    return new WebActivity_MembersInjector(accountServiceProvider);
  }

  /**
   * Calling this twice queries the provider twice and overwrites the field with the second value.
   */
  @Override
  public void injectMembers(WebActivity instance) {
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Can be called without the injector to set the field directly.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.WebActivity.accountService")
  public static void injectAccountService(WebActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }
}

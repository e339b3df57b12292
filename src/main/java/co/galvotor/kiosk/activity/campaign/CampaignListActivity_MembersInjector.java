/*
 * Fills the accountService field of a CampaignListActivity. The constructor, or create, stores a
 * single provider. injectMembers reads a value from it on each call and passes that value to the
 * static injectAccountService, which assigns the field directly.
 */
package co.galvotor.kiosk.activity.campaign;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CampaignListActivity_MembersInjector implements MembersInjector<CampaignListActivity> {
  private final Provider<AccountService> accountServiceProvider;

  public CampaignListActivity_MembersInjector(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<CampaignListActivity> create(
      Provider<AccountService> accountServiceProvider) {
    return new CampaignListActivity_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(CampaignListActivity instance) {
    // The provider is read at injection time rather than at construction, so the injector can be
    // built before any AccountService exists.
    injectAccountService(instance, accountServiceProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.campaign.CampaignListActivity.accountService")
  public static void injectAccountService(CampaignListActivity instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

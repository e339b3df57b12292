/*
 * Sets the prefs and accountService fields of a CampaignDetailActivity from two Dagger providers.
 * The constructor, or create, stores the providers once. Each injectMembers call then pulls one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. The public static setters can also be called on their own when a caller already holds
 * the values.
 */
package co.galvotor.kiosk.activity.campaign;

import co.galvotor.kiosk.Prefs;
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
public final class CampaignDetailActivity_MembersInjector implements MembersInjector<CampaignDetailActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AccountService> accountServiceProvider;

  public CampaignDetailActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AccountService> accountServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<CampaignDetailActivity> create(Provider<Prefs> prefsProvider,
      Provider<AccountService> accountServiceProvider) {
    return new CampaignDetailActivity_MembersInjector(prefsProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(CampaignDetailActivity instance) {
    // Prefs is written before accountService, but neither setter reads the other field, so
    // swapping the two lines would not change the result.
    injectPrefs(instance, prefsProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.campaign.CampaignDetailActivity.prefs")
  public static void injectPrefs(CampaignDetailActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.campaign.CampaignDetailActivity.accountService")
  public static void injectAccountService(CampaignDetailActivity instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

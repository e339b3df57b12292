/*
 * Supplies CampaignService to Dagger with a single dependency, AccountService; get() resolves the
 * provider and builds a new service through newInstance.
 */
package co.galvotor.kiosk.service.campaign;

import co.galvotor.kiosk.service.account.AccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton only in metadata; this class keeps no instance, so each get() call constructs another
 * CampaignService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CampaignService_Factory implements Factory<CampaignService> {
  private final Provider<AccountService> accountServiceProvider;

  public CampaignService_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public CampaignService get() {
    // The provider is resolved on every call, not when the factory is constructed.
    return newInstance(accountServiceProvider.get());
  }

  public static CampaignService_Factory create(Provider<AccountService> accountServiceProvider) {
    return new CampaignService_Factory(accountServiceProvider);
  }

  public static CampaignService newInstance(AccountService accountService) {
    return new CampaignService(accountService);
  }
}

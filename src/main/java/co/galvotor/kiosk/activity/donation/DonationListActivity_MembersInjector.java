/*
 * Fills the injected fields of DonationListActivity. injectMembers reads one value from each
 * provider and passes it to a static setter, writing accountService first and then prefs straight
 * into the instance. The static setters can also be called on their own with values already
 * resolved, and create builds an injector from the two providers.
 */
package co.galvotor.kiosk.activity.donation;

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
    "rawtypes"
})
public final class DonationListActivity_MembersInjector implements MembersInjector<DonationListActivity> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Prefs> prefsProvider;

  public DonationListActivity_MembersInjector(Provider<AccountService> accountServiceProvider,
      Provider<Prefs> prefsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DonationListActivity> create(
      Provider<AccountService> accountServiceProvider, Provider<Prefs> prefsProvider) {
    return new DonationListActivity_MembersInjector(accountServiceProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DonationListActivity instance) {
    // Each provider is read at injection time, and this class keeps no copy, so whether the same
    // object is shared depends on the provider's scope.
    injectAccountService(instance, accountServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.donation.DonationListActivity.accountService")
  public static void injectAccountService(DonationListActivity instance,
      AccountService accountService) {
    // A direct field write, so the target field must stay non-private and reachable from this
    // package.
    instance.accountService = accountService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.donation.DonationListActivity.prefs")
  public static void injectPrefs(DonationListActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

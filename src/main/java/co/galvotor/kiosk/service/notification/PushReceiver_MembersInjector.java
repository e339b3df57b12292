/*
 * Fills the six injectable fields of a PushReceiver from Dagger providers: prefs, the device,
 * account and campaign services, background tasks and the terminal. create or the constructor
 * stores the providers. injectMembers pulls one value per provider and hands it to the static
 * setter for that field, which assigns it directly. The static setters can also be called on their
 * own.
 */
package co.galvotor.kiosk.service.notification;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.campaign.CampaignService;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.service.task.BackgroundTasks;
import co.galvotor.kiosk.terminal.Terminal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PushReceiver_MembersInjector implements MembersInjector<PushReceiver> {
  /**
   * Providers are stored unresolved, and none is called until injectMembers, so building the
   * injector does not create any of the six dependencies.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<CampaignService> campaignServiceProvider;

  private final Provider<BackgroundTasks> backgroundTasksProvider;

  private final Provider<Terminal> terminalProvider;

  public PushReceiver_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CampaignService> campaignServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider, Provider<Terminal> terminalProvider) {
    this.prefsProvider = prefsProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.campaignServiceProvider = campaignServiceProvider;
    this.backgroundTasksProvider = backgroundTasksProvider;
    this.terminalProvider = terminalProvider;
  }

  /**
   * Argument order must match the constructor's. Because all six provider types differ, a
   * misordered call fails to compile rather than swapping dependencies.
   */
  public static MembersInjector<PushReceiver> create(Provider<Prefs> prefsProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CampaignService> campaignServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider, Provider<Terminal> terminalProvider) {
    return new PushReceiver_MembersInjector(prefsProvider, deviceServiceProvider, accountServiceProvider, campaignServiceProvider, backgroundTasksProvider, terminalProvider);
  }

  @Override
  public void injectMembers(PushReceiver instance) {
    // Fields are set in this fixed order with one provider lookup each. If a provider throws, the
    // fields after it stay unset and the ones before it keep their new values.
    injectPrefs(instance, prefsProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectCampaignService(instance, campaignServiceProvider.get());
    injectBackgroundTasks(instance, backgroundTasksProvider.get());
    injectTerminal(instance, terminalProvider.get());
  }

  /**
   * Assigns the field directly, so PushReceiver.prefs must be visible to this package. It can be
   * called alone to set one dependency without resolving the other five. The annotation names the
   * exact field written.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.prefs")
  public static void injectPrefs(PushReceiver instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.deviceService")
  public static void injectDeviceService(PushReceiver instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.accountService")
  public static void injectAccountService(PushReceiver instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.campaignService")
  public static void injectCampaignService(PushReceiver instance, CampaignService campaignService) {
    instance.campaignService = campaignService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.backgroundTasks")
  public static void injectBackgroundTasks(PushReceiver instance, BackgroundTasks backgroundTasks) {
    instance.backgroundTasks = backgroundTasks;
  }

  /**
   * Last setter in the injectMembers sequence, so the terminal field is the final one assigned
   * during injection.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.service.notification.PushReceiver.terminal")
  public static void injectTerminal(PushReceiver instance, Terminal terminal) {
    instance.terminal = terminal;
  }
}

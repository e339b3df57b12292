/*
 * Builds a FundraisingViewModel each time get() is called. It holds ten providers, one for each
 * constructor argument. get() takes one value from every provider and passes them to newInstance,
 * which calls the constructor. The factory keeps no instance, so any reuse of a view model happens
 * in whatever holds the result.
 */
package co.galvotor.kiosk.activity.fundraising;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.donation.DonationService;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService;
import co.galvotor.kiosk.service.task.BackgroundTasks;
import co.galvotor.kiosk.terminal.PendingDonations;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FundraisingViewModel_Factory implements Factory<FundraisingViewModel> {
  // The QualifierMetadata lists the ApplicationContext qualifier, so this provider supplies the
  // application's Context rather than an activity's.
  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<DonationService> donationServiceProvider;

  private final Provider<RecurringInstructionService> recurringInstructionServiceProvider;

  private final Provider<BackgroundTasks> backgroundTasksProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PendingDonations> pendingDonationsProvider;

  // The constructor only stores the providers. Nothing is resolved until get() runs.
  public FundraisingViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Prefs> prefsProvider,
      Provider<PendingDonations> pendingDonationsProvider) {
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.donationServiceProvider = donationServiceProvider;
    this.recurringInstructionServiceProvider = recurringInstructionServiceProvider;
    this.backgroundTasksProvider = backgroundTasksProvider;
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.prefsProvider = prefsProvider;
    this.pendingDonationsProvider = pendingDonationsProvider;
  }

  @Override
  public FundraisingViewModel get() {
    // There is no caching here. Each call resolves all ten providers in constructor order and
    // returns a new view model. A provider that throws stops the call before construction.
    return newInstance(contextProvider.get(), accountServiceProvider.get(), connectivityMonitorProvider.get(), donationServiceProvider.get(), recurringInstructionServiceProvider.get(), backgroundTasksProvider.get(), terminalProvider.get(), terminalSettingsProvider.get(), prefsProvider.get(), pendingDonationsProvider.get());
  }

  // Static counterpart of the constructor. Arguments are forwarded in the same positional order.
  public static FundraisingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Prefs> prefsProvider,
      Provider<PendingDonations> pendingDonationsProvider) {
    return new FundraisingViewModel_Factory(contextProvider, accountServiceProvider, connectivityMonitorProvider, donationServiceProvider, recurringInstructionServiceProvider, backgroundTasksProvider, terminalProvider, terminalSettingsProvider, prefsProvider, pendingDonationsProvider);
  }

  // Builds the view model from values the caller already has, without touching any provider. The
  // argument order mirrors the FundraisingViewModel constructor.
  public static FundraisingViewModel newInstance(Context context, AccountService accountService,
      ConnectivityMonitor connectivityMonitor, DonationService donationService,
      RecurringInstructionService recurringInstructionService, BackgroundTasks backgroundTasks,
      Terminal terminal, TerminalSettings terminalSettings, Prefs prefs,
      PendingDonations pendingDonations) {
    return new FundraisingViewModel(context, accountService, connectivityMonitor, donationService, recurringInstructionService, backgroundTasks, terminal, terminalSettings, prefs, pendingDonations);
  }
}

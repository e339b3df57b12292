/*
 * Supplies StripeTerminal objects to Dagger from seven dependency providers held since
 * construction. Each get() resolves every provider once, in the order of the StripeTerminal
 * constructor's parameters, and hands the values to newInstance. The static create method builds
 * the factory, and newInstance does the construction step on its own. The scope metadata names
 * Singleton and the qualifier metadata is empty, so none of these dependencies carries a
 * qualifier. Nothing is cached here, so repeated get() calls each produce a new terminal object.
 */
package co.galvotor.kiosk.terminal.stripe;

import android.app.Application;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.PendingDonations;
import co.galvotor.kiosk.terminal.TerminalSettings;
import co.galvotor.kiosk.terminal.stripe.service.StripeService;
import co.galvotor.kiosk.util.ReaderUpdateWakeLock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StripeTerminal_Factory implements Factory<StripeTerminal> {
  // Seven provider fields follow, one per StripeTerminal constructor argument; each is read only
  // inside get().
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<StripeService> stripeServiceProvider;

  private final Provider<PendingDonations> pendingDonationsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public StripeTerminal_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<StripeService> stripeServiceProvider,
      Provider<PendingDonations> pendingDonationsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.stripeServiceProvider = stripeServiceProvider;
    this.pendingDonationsProvider = pendingDonationsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.readerUpdateWakeLockProvider = readerUpdateWakeLockProvider;
  }

  @Override
  public StripeTerminal get() {
    // Resolves application, prefs, Stripe service, pending donations, connectivity monitor,
    // terminal settings and wake lock in that order, then constructs the terminal. A provider that
    // throws stops the call before the constructor runs, and no partial object exists.
    return newInstance(applicationProvider.get(), prefsProvider.get(), stripeServiceProvider.get(), pendingDonationsProvider.get(), connectivityMonitorProvider.get(), terminalSettingsProvider.get(), readerUpdateWakeLockProvider.get());
  }

  // Static entry point that wraps the seven providers in a new factory; the argument order must
  // match the constructor's parameter order.
  public static StripeTerminal_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<StripeService> stripeServiceProvider,
      Provider<PendingDonations> pendingDonationsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider) {
    return new StripeTerminal_Factory(applicationProvider, prefsProvider, stripeServiceProvider, pendingDonationsProvider, connectivityMonitorProvider, terminalSettingsProvider, readerUpdateWakeLockProvider);
  }

  // Builds a StripeTerminal from already-resolved dependencies, passing them straight to its
  // constructor in the same order.
  public static StripeTerminal newInstance(Application application, Prefs prefs,
      StripeService stripeService, PendingDonations pendingDonations,
      ConnectivityMonitor connectivityMonitor, TerminalSettings terminalSettings,
      ReaderUpdateWakeLock readerUpdateWakeLock) {
    return new StripeTerminal(application, prefs, stripeService, pendingDonations, connectivityMonitor, terminalSettings, readerUpdateWakeLock);
  }
}

/*
 * Builds SumUpTerminal objects for Dagger from four providers: connectivity monitoring, pending
 * donations, a reader-update wake lock and the SumUp service. create only stores the providers.
 * get resolves each one at call time and passes the results through newInstance to the
 * constructor. The singleton scope metadata tells the component to hold one terminal per
 * component, because this factory by itself builds a new terminal on every get.
 */
package co.galvotor.kiosk.terminal.sumup;

import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.PendingDonations;
import co.galvotor.kiosk.terminal.sumup.service.SumUpService;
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
    "rawtypes"
})
public final class SumUpTerminal_Factory implements Factory<SumUpTerminal> {
  // Providers are kept instead of instances, so no dependency is created or looked up until get
  // runs.
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PendingDonations> pendingDonationsProvider;

  private final Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider;

  private final Provider<SumUpService> sumUpServiceProvider;

  public SumUpTerminal_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PendingDonations> pendingDonationsProvider,
      Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider,
      Provider<SumUpService> sumUpServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.pendingDonationsProvider = pendingDonationsProvider;
    this.readerUpdateWakeLockProvider = readerUpdateWakeLockProvider;
    this.sumUpServiceProvider = sumUpServiceProvider;
  }

  @Override
  public SumUpTerminal get() {
    // All four providers are read again on each call, so the objects handed in depend on each
    // provider's own scoping. The arguments follow the constructor order: monitor, donations, wake
    // lock, service.
    return newInstance(connectivityMonitorProvider.get(), pendingDonationsProvider.get(), readerUpdateWakeLockProvider.get(), sumUpServiceProvider.get());
  }

  public static SumUpTerminal_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PendingDonations> pendingDonationsProvider,
      Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider,
      Provider<SumUpService> sumUpServiceProvider) {
    return new SumUpTerminal_Factory(connectivityMonitorProvider, pendingDonationsProvider, readerUpdateWakeLockProvider, sumUpServiceProvider);
  }

  // newInstance lets code that already holds the four dependencies build a terminal without going
  // through providers.
  public static SumUpTerminal newInstance(ConnectivityMonitor connectivityMonitor,
      PendingDonations pendingDonations, ReaderUpdateWakeLock readerUpdateWakeLock,
      SumUpService sumUpService) {
    return new SumUpTerminal(connectivityMonitor, pendingDonations, readerUpdateWakeLock, sumUpService);
  }
}

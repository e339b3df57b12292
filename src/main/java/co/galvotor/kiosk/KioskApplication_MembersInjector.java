/*
 * Fills the six injected fields of a KioskApplication from Dagger providers. The providers are
 * stored once, either by the constructor or by create. Each injectMembers call asks every provider
 * for a value in a fixed order: prefs, terminal, connectivity monitor, device service, remote
 * logger, MDM manager. It hands each value to a static setter that writes the matching field. The
 * static setters can also be called alone to set one field without any provider.
 */
package co.galvotor.kiosk;

import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.service.logging.RemoteLogger;
import co.galvotor.kiosk.service.mdm.MdmManager;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.Terminal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class KioskApplication_MembersInjector implements MembersInjector<KioskApplication> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<MdmManager> mdmManagerProvider;

  /**
   * Only stores the providers. No dependency is requested until injectMembers runs.
   */
  public KioskApplication_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Terminal> terminalProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<MdmManager> mdmManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalProvider = terminalProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.mdmManagerProvider = mdmManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, so callers need not name the concrete
   * injector type.
   */
  public static MembersInjector<KioskApplication> create(Provider<Prefs> prefsProvider,
      Provider<Terminal> terminalProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<MdmManager> mdmManagerProvider) {
    return new KioskApplication_MembersInjector(prefsProvider, terminalProvider, connectivityMonitorProvider, deviceServiceProvider, remoteLoggerProvider, mdmManagerProvider);
  }

  @Override
  public void injectMembers(KioskApplication instance) {
    // Each get() runs at this point, one after another. If a provider throws, the fields set
    // before it keep their new values and the later fields are left untouched.
    injectPrefs(instance, prefsProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectDeviceService(instance, deviceServiceProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectMdmManager(instance, mdmManagerProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes. The write is a plain
   * assignment with no null check, so whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.prefs")
  public static void injectPrefs(KioskApplication instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.terminal")
  public static void injectTerminal(KioskApplication instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.connectivityMonitor")
  public static void injectConnectivityMonitor(KioskApplication instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.deviceService")
  public static void injectDeviceService(KioskApplication instance, DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.remoteLogger")
  public static void injectRemoteLogger(KioskApplication instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.KioskApplication.mdmManager")
  public static void injectMdmManager(KioskApplication instance, MdmManager mdmManager) {
    instance.mdmManager = mdmManager;
  }
}

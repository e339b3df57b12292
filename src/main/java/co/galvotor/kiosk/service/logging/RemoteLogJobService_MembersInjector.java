/*
 * Fills the three injectable fields of a RemoteLogJobService from Dagger providers. create wraps
 * the providers in an injector. injectMembers pulls one value from each provider and hands it to
 * the matching static setter, which assigns the field directly. The static setters can also be
 * called on their own to set a single field.
 */
package co.galvotor.kiosk.service.logging;

import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.util.DeviceUnlockMonitor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoteLogJobService_MembersInjector implements MembersInjector<RemoteLogJobService> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<RemoteLogDao> remoteLogDaoProvider;

  private final Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

  /**
   * Holds the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public RemoteLogJobService_MembersInjector(Provider<DeviceService> deviceServiceProvider,
      Provider<RemoteLogDao> remoteLogDaoProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.remoteLogDaoProvider = remoteLogDaoProvider;
    this.deviceUnlockMonitorProvider = deviceUnlockMonitorProvider;
  }

  public static MembersInjector<RemoteLogJobService> create(
      Provider<DeviceService> deviceServiceProvider, Provider<RemoteLogDao> remoteLogDaoProvider,
      Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider) {
    return new RemoteLogJobService_MembersInjector(deviceServiceProvider, remoteLogDaoProvider, deviceUnlockMonitorProvider);
  }

  @Override
  public void injectMembers(RemoteLogJobService instance) {
    // Each call to injectMembers calls get() on every provider afresh. Whether that yields a
    // shared or a new object depends on how each provider is bound, not on this class.
    injectDeviceService(instance, deviceServiceProvider.get());
    injectRemoteLogDao(instance, remoteLogDaoProvider.get());
    injectDeviceUnlockMonitor(instance, deviceUnlockMonitorProvider.get());
  }

  /**
   * Writes the field directly, so RemoteLogJobService.deviceService must be visible to this
   * package. The annotation records which field this setter targets.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.service.logging.RemoteLogJobService.deviceService")
  public static void injectDeviceService(RemoteLogJobService instance,
      DeviceService deviceService) {
    instance.deviceService = deviceService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.logging.RemoteLogJobService.remoteLogDao")
  public static void injectRemoteLogDao(RemoteLogJobService instance, RemoteLogDao remoteLogDao) {
    instance.remoteLogDao = remoteLogDao;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.logging.RemoteLogJobService.deviceUnlockMonitor")
  public static void injectDeviceUnlockMonitor(RemoteLogJobService instance,
      DeviceUnlockMonitor deviceUnlockMonitor) {
    instance.deviceUnlockMonitor = deviceUnlockMonitor;
  }
}

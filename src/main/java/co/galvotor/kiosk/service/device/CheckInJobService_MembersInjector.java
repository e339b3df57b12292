/*
 * Fills the deviceService field of a CheckInJobService. Each call to injectMembers asks the stored
 * provider for one DeviceService and passes it to the static setter.
 */
package co.galvotor.kiosk.service.device;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckInJobService_MembersInjector implements MembersInjector<CheckInJobService> {
  private final Provider<DeviceService> deviceServiceProvider;

  public CheckInJobService_MembersInjector(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  public static MembersInjector<CheckInJobService> create(
      Provider<DeviceService> deviceServiceProvider) {
    return new CheckInJobService_MembersInjector(deviceServiceProvider);
  }

  @Override
  public void injectMembers(CheckInJobService instance) {
    // get() is called on every injection, so whether the same DeviceService is reused depends on
    // how the provider is bound, not on this class.
    injectDeviceService(instance, deviceServiceProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.device.CheckInJobService.deviceService")
  public static void injectDeviceService(CheckInJobService instance, DeviceService deviceService) {
    // The field is written directly, so it cannot be private in CheckInJobService.
    instance.deviceService = deviceService;
  }
}

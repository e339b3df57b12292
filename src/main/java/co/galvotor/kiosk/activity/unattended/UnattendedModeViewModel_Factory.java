/*
 * Builds UnattendedModeViewModel instances from two providers, one for DeviceService and one for
 * FirebaseAnalytics. get() pulls a value from each provider and passes both to newInstance, which
 * calls the constructor, while create is the static way to build the factory itself.
 */
package co.galvotor.kiosk.activity.unattended;

import co.galvotor.kiosk.service.device.DeviceService;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnattendedModeViewModel_Factory implements Factory<UnattendedModeViewModel> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public UnattendedModeViewModel_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnattendedModeViewModel get() {
    // Both providers are asked again on every call, so whether view models share the same services
    // depends on how those providers are scoped.
    return newInstance(deviceServiceProvider.get(), analyticsProvider.get());
  }

  public static UnattendedModeViewModel_Factory create(
      Provider<DeviceService> deviceServiceProvider, Provider<FirebaseAnalytics> analyticsProvider) {
    return new UnattendedModeViewModel_Factory(deviceServiceProvider, analyticsProvider);
  }

  public static UnattendedModeViewModel newInstance(DeviceService deviceService,
      FirebaseAnalytics analytics) {
    return new UnattendedModeViewModel(deviceService, analytics);
  }
}

/*
 * Supplies SetActiveCampaignTaskHandler by pairing the application context with DeviceService.
 * create and the constructor store the two providers. get() resolves both and passes them through
 * newInstance to the handler's constructor.
 */
package co.galvotor.kiosk.service.device;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope means the component keeps one handler, so this factory's get() is expected
 * to run once per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SetActiveCampaignTaskHandler_Factory implements Factory<SetActiveCampaignTaskHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public SetActiveCampaignTaskHandler_Factory(Provider<Context> contextProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.contextProvider = contextProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public SetActiveCampaignTaskHandler get() {
    // Context is resolved before DeviceService. On first use, resolving DeviceService may build
    // DeviceService and its twelve dependencies.
    return newInstance(contextProvider.get(), deviceServiceProvider.get());
  }

  public static SetActiveCampaignTaskHandler_Factory create(Provider<Context> contextProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new SetActiveCampaignTaskHandler_Factory(contextProvider, deviceServiceProvider);
  }

  public static SetActiveCampaignTaskHandler newInstance(Context context,
      DeviceService deviceService) {
    return new SetActiveCampaignTaskHandler(context, deviceService);
  }
}

/*
 * Supplies AppReleaseService instances to Dagger from four providers: an application-qualified
 * Context, Prefs, FileService and DeviceService. create stores the providers, get resolves all
 * four and delegates to newInstance, which passes them to the constructor in the same order.
 */
package co.galvotor.kiosk.service.update;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.FileService;
import co.galvotor.kiosk.service.device.DeviceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the service is unscoped, so each request gets its own instance. The
 * qualifier metadata records that the Context injected is the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppReleaseService_Factory implements Factory<AppReleaseService> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public AppReleaseService_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<FileService> fileServiceProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public AppReleaseService get() {
    // Providers are resolved left to right on each call. An exception from one provider stops the
    // remaining ones from being resolved.
    return newInstance(contextProvider.get(), prefsProvider.get(), fileServiceProvider.get(), deviceServiceProvider.get());
  }

  public static AppReleaseService_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<FileService> fileServiceProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new AppReleaseService_Factory(contextProvider, prefsProvider, fileServiceProvider, deviceServiceProvider);
  }

  public static AppReleaseService newInstance(Context context, Prefs prefs,
      FileService fileService, DeviceService deviceService) {
    return new AppReleaseService(context, prefs, fileService, deviceService);
  }
}

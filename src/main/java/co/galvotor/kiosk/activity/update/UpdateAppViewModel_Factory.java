/*
 * Builds UpdateAppViewModel instances from an AppReleaseService provider: get() fetches a service
 * and passes it to newInstance, which calls the constructor, while create builds the factory
 * itself.
 */
package co.galvotor.kiosk.activity.update;

import co.galvotor.kiosk.service.update.AppReleaseService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAppViewModel_Factory implements Factory<UpdateAppViewModel> {
  private final Provider<AppReleaseService> appReleaseServiceProvider;

  public UpdateAppViewModel_Factory(Provider<AppReleaseService> appReleaseServiceProvider) {
    this.appReleaseServiceProvider = appReleaseServiceProvider;
  }

  @Override
  public UpdateAppViewModel get() {
    // The provider is asked again on every get(), so whether view models share one service depends
    // on that provider's scope.
    return newInstance(appReleaseServiceProvider.get());
  }

  public static UpdateAppViewModel_Factory create(
      Provider<AppReleaseService> appReleaseServiceProvider) {
    return new UpdateAppViewModel_Factory(appReleaseServiceProvider);
  }

  public static UpdateAppViewModel newInstance(AppReleaseService appReleaseService) {
    return new UpdateAppViewModel(appReleaseService);
  }
}

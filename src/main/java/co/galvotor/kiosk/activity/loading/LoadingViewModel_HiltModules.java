/*
 * Registers LoadingViewModel with Hilt's view model support in two parts. KeyModule, installed in
 * the activity-retained component, adds the class to the key set of known view models.
 * BindsModule, installed in the view model component, maps the same lazy class key to the
 * LoadingViewModel instance bound as a ViewModel.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LoadingViewModel.class
)
public final class LoadingViewModel_HiltModules {
  private LoadingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information. Only the presence of the class key in the key set
      // matters.
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LoadingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoadingViewModel vm);

    private BindsModule() {
    }
  }
}

/*
 * Registers UnattendedModeViewModel with Hilt's view-model lookup in two halves: BindsModule puts
 * the instance into the view-model map of ViewModelComponent, and KeyModule puts its class key
 * into a key set in ActivityRetainedComponent.
 */
package co.galvotor.kiosk.activity.unattended;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UnattendedModeViewModel.class
)
public final class UnattendedModeViewModel_HiltModules {
  private UnattendedModeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnattendedModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnattendedModeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnattendedModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the entry's presence in the key set carries information.
      return true;
    }
  }
}

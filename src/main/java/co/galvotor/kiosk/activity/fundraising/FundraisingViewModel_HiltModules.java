/*
 * Registers FundraisingViewModel with Hilt's view-model lookup through two nested modules.
 * BindsModule, in the view-model component, maps the class key to the view model as a ViewModel.
 * KeyModule, in the activity-retained component, adds the same class key to the key set, which
 * marks the class as one Hilt can create.
 */
package co.galvotor.kiosk.activity.fundraising;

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
    topLevelClass = FundraisingViewModel.class
)
public final class FundraisingViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private FundraisingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundraisingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundraisingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundraisingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A map entry needs a value for its key; the constant true fills that slot.
      return true;
    }
  }
}

/*
 * Registers FasterPaymentsViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, binds the instance into the ViewModel map under its class
 * key. KeyModule, installed in the activity-retained component, puts the same class key into the
 * key set with the value true, so the class can be found before any instance exists.
 */
package co.galvotor.kiosk.activity.fast;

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
    topLevelClass = FasterPaymentsViewModel.class
)
public final class FasterPaymentsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, because it only groups
   * the two modules.
   */
  private FasterPaymentsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FasterPaymentsViewModel.class)
    public abstract ViewModel binds(FasterPaymentsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FasterPaymentsViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters, and the value is always true.
      return true;
    }
  }
}

/*
 * Holds the two Hilt modules that register RecurringEmailAddressViewModel with Hilt's view model
 * lookup. BindsModule, in the view model component, maps the class to its instance in the
 * HiltViewModelMap, and KeyModule, in the activity-retained component, adds the class to the key
 * set. Both use the same lazy class key so the two maps match.
 */
package co.galvotor.kiosk.activity.fundraising.recurring;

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
    topLevelClass = RecurringEmailAddressViewModel.class
)
public final class RecurringEmailAddressViewModel_HiltModules {
  /**
   * Private because only the nested modules are used, never the holder class.
   */
  private RecurringEmailAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the map under its class key, widened to ViewModel so one map can
     * hold every registered type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecurringEmailAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecurringEmailAddressViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a placeholder; membership in the key set is what marks this class as
     * Hilt-provided.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecurringEmailAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

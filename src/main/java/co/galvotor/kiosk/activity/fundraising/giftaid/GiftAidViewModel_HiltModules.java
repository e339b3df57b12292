/*
 * Holds the two Hilt modules that register GiftAidViewModel with Hilt's view model lookup.
 * BindsModule, in the view model component, maps the view model class to its instance, while
 * KeyModule, in the activity-retained component, records the class in the key set. Both entries
 * use the same lazy class key, so the key set and the binding map line up.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid;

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
    topLevelClass = GiftAidViewModel.class
)
public final class GiftAidViewModel_HiltModules {
  /**
   * Private so the holder class itself is never instantiated; only its nested modules matter.
   */
  private GiftAidViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected GiftAidViewModel into the HiltViewModelMap, keyed by its class, typed as
     * the base ViewModel so the map can hold every registered view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GiftAidViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftAidViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value carries no meaning; the entry's presence in the key set is what marks
     * GiftAidViewModel as a Hilt-provided view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GiftAidViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

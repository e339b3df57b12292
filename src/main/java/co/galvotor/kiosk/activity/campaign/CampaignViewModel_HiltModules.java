/*
 * Registers CampaignViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in the view-model component, puts the injected instance into the HiltViewModelMap
 * under its class key. KeyModule, installed in the activity-retained component, adds the same
 * class key to the map's key set with the value true. The outer class only holds the two modules,
 * and its private constructor keeps it from being instantiated.
 */
package co.galvotor.kiosk.activity.campaign;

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
    topLevelClass = CampaignViewModel.class
)
public final class CampaignViewModel_HiltModules {
  private CampaignViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CampaignViewModel.class)
    public abstract ViewModel binds(CampaignViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CampaignViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

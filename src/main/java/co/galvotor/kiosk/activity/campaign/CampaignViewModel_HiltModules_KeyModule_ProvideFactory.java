/*
 * Dagger factory for the boolean key-set entry of KeyModule; get and the static provide both
 * delegate to KeyModule.provide, which always returns true.
 */
package co.galvotor.kiosk.activity.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CampaignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CampaignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // create hands back one shared instance kept in InstanceHolder, built when that holder class
    // is first loaded. The factory has no fields, so every caller gets the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CampaignViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CampaignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

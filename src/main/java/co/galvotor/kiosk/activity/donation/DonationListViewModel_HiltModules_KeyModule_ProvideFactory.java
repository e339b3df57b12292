/*
 * Supplies the key-set marker for DonationListViewModel. get and the static provide both delegate
 * to KeyModule.provide, which returns true. create returns one shared instance held in
 * InstanceHolder.
 */
package co.galvotor.kiosk.activity.donation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DonationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DonationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonationListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder's static field is set when the holder class is first initialised, on the first
     * call to create, so the single instance is built lazily with no explicit locking.
     */
    private static final DonationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonationListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Dagger factory that supplies the boolean key-set entry declared by
 * GiftAidViewModel_HiltModules.KeyModule. It holds no state, so create hands out one shared
 * instance from InstanceHolder, and get and provide both end in KeyModule.provide.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GiftAidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide, since Factory works with the Boolean type.
    return provide();
  }

  public static GiftAidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftAidViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is loaded only when create first reads INSTANCE, so the single factory
   * is built lazily and once.
   */
  public static final class InstanceHolder {
    private static final GiftAidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftAidViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Dagger factory for the boolean key-set entry declared in
 * RecurringEmailAddressViewModel_HiltModules.KeyModule. It keeps no state, so create always
 * returns the one instance held by InstanceHolder, and get and provide both forward to
 * KeyModule.provide.
 */
package co.galvotor.kiosk.activity.fundraising.recurring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecurringEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result because Factory is typed on Boolean.
    return provide();
  }

  public static RecurringEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecurringEmailAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first read of INSTANCE, so the shared factory is created lazily,
   * once.
   */
  public static final class InstanceHolder {
    private static final RecurringEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecurringEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

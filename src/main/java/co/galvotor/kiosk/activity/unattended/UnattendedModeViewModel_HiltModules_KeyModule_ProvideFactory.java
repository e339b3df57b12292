/*
 * Wraps KeyModule.provide() as a Factory<Boolean> for the key-set entry; get() and the static
 * provide() both return its constant true.
 */
package co.galvotor.kiosk.activity.unattended;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UnattendedModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnattendedModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held by InstanceHolder, which Java creates on first use of that
    // nested class; the factory has no state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnattendedModeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UnattendedModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnattendedModeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

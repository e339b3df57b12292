/*
 * Supplies KeyModule's boolean key-set entry. get() and the static provide() both delegate to
 * KeyModule.provide(). The factory has no state, so create() hands out one shared instance held in
 * InstanceHolder.
 */
package co.galvotor.kiosk.activity.fundraising;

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
    "KotlinInternalInJava"
})
public final class FundraisingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundraisingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundraisingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM runs this initialiser once, the first time InstanceHolder is touched, which is when
     * create() first runs.
     */
    private static final FundraisingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundraisingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

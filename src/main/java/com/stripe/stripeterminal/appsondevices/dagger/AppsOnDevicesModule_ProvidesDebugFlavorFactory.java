/*
 * Supplies the Boolean bound under the Debug qualifier by reading
 * AppsOnDevicesModule.providesDebugFlavor. get() boxes the primitive result that the static helper
 * returns.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.Debug")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppsOnDevicesModule_ProvidesDebugFlavorFactory implements Factory<Boolean> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvidesDebugFlavorFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesDebugFlavor(module);
  }

  public static AppsOnDevicesModule_ProvidesDebugFlavorFactory create(AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvidesDebugFlavorFactory(module);
  }

  // Unlike the other providers, this one has no null check, because the module returns a primitive
  // boolean that cannot be null.
  public static boolean providesDebugFlavor(AppsOnDevicesModule module) {
    return module.providesDebugFlavor();
  }
}

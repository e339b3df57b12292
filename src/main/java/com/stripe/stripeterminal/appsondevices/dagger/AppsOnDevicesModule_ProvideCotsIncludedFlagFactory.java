/*
 * Exposes a boolean flag from the module's provideCotsIncludedFlag under the IsCotsIncluded
 * qualifier; the binding has no inputs.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.IsCotsIncluded")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesModule_ProvideCotsIncludedFlagFactory implements Factory<Boolean> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideCotsIncludedFlagFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCotsIncludedFlag(module);
  }

  public static AppsOnDevicesModule_ProvideCotsIncludedFlagFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideCotsIncludedFlagFactory(module);
  }

  // Returns a primitive, so unlike the other providers no null check is applied; get() autoboxes
  // the value into a Boolean.
  public static boolean provideCotsIncludedFlag(AppsOnDevicesModule module) {
    return module.provideCotsIncludedFlag();
  }
}

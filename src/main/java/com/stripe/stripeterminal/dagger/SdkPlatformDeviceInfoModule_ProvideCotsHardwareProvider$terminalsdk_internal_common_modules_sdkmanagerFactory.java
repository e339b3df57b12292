/*
 * Dagger factory that builds a CotsHardwareProvider from BuildValues. Each get pulls BuildValues
 * from the injected provider and passes it to the module singleton's provide method, whose result
 * must be non-null. The Reusable scope metadata lets Dagger reuse results, but this class itself
 * keeps no cache, so direct get calls build anew each time.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.stripeterminal.internal.common.deviceinfo.CotsHardwareProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    value = "dagger.Reusable"
)
@QualifierMetadata
@DaggerGenerated
public final class SdkPlatformDeviceInfoModule_ProvideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory implements Factory<CotsHardwareProvider> {
  /**
   * Resolved on each get call, not in the constructor.
   */
  private final Provider<BuildValues> buildValuesProvider;

  @Override
  public CotsHardwareProvider get() {
    return provideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(buildValuesProvider.get());
  }

  public SdkPlatformDeviceInfoModule_ProvideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(
      Provider<BuildValues> buildValuesProvider) {
    this.buildValuesProvider = buildValuesProvider;
  }

  public static SdkPlatformDeviceInfoModule_ProvideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory create(
      Provider<BuildValues> buildValuesProvider) {
    return new SdkPlatformDeviceInfoModule_ProvideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanagerFactory(buildValuesProvider);
  }

  public static CotsHardwareProvider provideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(
      BuildValues buildValues) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(SdkPlatformDeviceInfoModule.INSTANCE.provideCotsHardwareProvider$terminalsdk_internal_common_modules_sdkmanager(buildValues));
  }
}

/*
 * Supplies the BuildConfiguration binding by calling the companion provider method of
 * DaggerSDKSingletonModule, which takes no inputs, so one shared factory instance serves every
 * caller.
 */
package com.fenvevo.merchant.reader.di.dagger.modules;

import com.fenvevo.base.common.config.BuildConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory implements Factory<BuildConfiguration> {
  @Override
  public BuildConfiguration get() {
    return provideBuildConfiguration();
  }

  public static DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfiguration provideBuildConfiguration() {
    // A null result from the module method makes this throw rather than hand null to an injection
    // site.
    return Preconditions.checkNotNullFromProvides(DaggerSDKSingletonModule.Companion.provideBuildConfiguration());
  }

  /**
   * The holder class is initialized on the first use of create(), so the single instance is built
   * lazily and only once.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory INSTANCE = new DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory();

    private InstanceHolder() {
    }
  }
}

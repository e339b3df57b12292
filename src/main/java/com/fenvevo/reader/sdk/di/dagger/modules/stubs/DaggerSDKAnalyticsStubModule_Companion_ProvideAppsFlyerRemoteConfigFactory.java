/*
 * Supplies an AppsFlyerRemoteConfig for Dagger by calling provideAppsFlyerRemoteConfig() on the
 * Companion of DaggerSDKAnalyticsStubModule, which needs no inputs. create() hands out one shared
 * stateless factory. get() calls the module method every time, so the Singleton scope depends on
 * the component wrapping this factory.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory implements Factory<AppsFlyerRemoteConfig> {
  @Override
  public AppsFlyerRemoteConfig get() {
    return provideAppsFlyerRemoteConfig();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerRemoteConfig provideAppsFlyerRemoteConfig() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideAppsFlyerRemoteConfig());
  }

  /**
   * Lazy holder; the JVM runs its initializer once, when create() first reaches it.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory();

    private InstanceHolder() {}
  }
}

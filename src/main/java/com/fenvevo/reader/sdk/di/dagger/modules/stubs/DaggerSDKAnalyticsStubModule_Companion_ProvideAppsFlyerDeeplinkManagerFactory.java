/*
 * Supplies an AppsFlyerDeeplinkManager for Dagger by calling provideAppsFlyerDeeplinkManager() on
 * the Companion of DaggerSDKAnalyticsStubModule, which takes no arguments. create() always returns
 * the same stateless factory. get() invokes the module method on each call, leaving the Singleton
 * scope to the component.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.appsflyer.api.AppsFlyerDeeplinkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerDeeplinkManagerFactory implements Factory<AppsFlyerDeeplinkManager> {
  @Override
  public AppsFlyerDeeplinkManager get() {
    return provideAppsFlyerDeeplinkManager();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerDeeplinkManagerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerDeeplinkManager provideAppsFlyerDeeplinkManager() {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideAppsFlyerDeeplinkManager());
  }

  /**
   * Initialized lazily and exactly once through JVM class initialization.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerDeeplinkManagerFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerDeeplinkManagerFactory();

    private InstanceHolder() {}
  }
}

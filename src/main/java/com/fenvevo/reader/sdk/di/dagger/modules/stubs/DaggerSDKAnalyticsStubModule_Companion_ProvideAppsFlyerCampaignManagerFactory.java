/*
 * Supplies an AppsFlyerCampaignManager for Dagger by calling provideAppsFlyerCampaignManager() on
 * the Companion of DaggerSDKAnalyticsStubModule, which needs no dependencies. The factory is
 * stateless and shared through create(). get() runs the module method on every call, so the
 * Singleton scope relies on the component.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory implements Factory<AppsFlyerCampaignManager> {
  @Override
  public AppsFlyerCampaignManager get() {
    return provideAppsFlyerCampaignManager();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerCampaignManager provideAppsFlyerCampaignManager() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideAppsFlyerCampaignManager());
  }

  /**
   * Lazy holder: INSTANCE is created once, when create() first touches this class.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the MixpanelAnalyticsProvider from the analytics stub module's companion method. With
 * no dependencies to carry, a single factory object held in InstanceHolder is shared by all
 * callers of create().
 */
package com.fenvevo.merchant.reader.di.dagger.modules.stubs;

import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsProviderFactory implements Factory<MixpanelAnalyticsProvider> {
  @Override
  public MixpanelAnalyticsProvider get() {
    // Calls the module method on every get(); the factory does not keep the provider it returned.
    return provideMixpanelAnalyticsProvider();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsProviderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static MixpanelAnalyticsProvider provideMixpanelAnalyticsProvider() {
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideMixpanelAnalyticsProvider());
  }

  /**
   * The holder is initialized the first time create() reads INSTANCE, and JVM class initialization
   * makes that construction happen once even under concurrent access.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsProviderFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsProviderFactory();

    private InstanceHolder() {
    }
  }
}

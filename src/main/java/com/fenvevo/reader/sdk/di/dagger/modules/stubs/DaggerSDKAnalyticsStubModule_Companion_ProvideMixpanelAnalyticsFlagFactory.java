/*
 * Exposes the MixpanelAnalyticsFlag from the companion of DaggerSDKAnalyticsStubModule as a Dagger
 * Factory. The factory holds no state, so create returns the one shared instance kept in
 * InstanceHolder. get delegates to the static provide method.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata. The factory itself re-invokes the module method on
 * each get, so caching is left to the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsFlagFactory implements Factory<MixpanelAnalyticsFlag> {
  @Override
  public MixpanelAnalyticsFlag get() {
    return provideMixpanelAnalyticsFlag();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsFlagFactory create(
      ) {
    // The JVM initialises the holder class lazily on first access, so the shared instance is
    // created once, when first needed.
    return InstanceHolder.INSTANCE;
  }

  public static MixpanelAnalyticsFlag provideMixpanelAnalyticsFlag() {
    // Throws if the module method returns null, because a provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideMixpanelAnalyticsFlag());
  }

  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsFlagFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideMixpanelAnalyticsFlagFactory();

    private InstanceHolder() {
    }
  }
}

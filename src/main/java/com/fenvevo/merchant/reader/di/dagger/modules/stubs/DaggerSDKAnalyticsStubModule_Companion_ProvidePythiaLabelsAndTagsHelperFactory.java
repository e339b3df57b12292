/*
 * Supplies the analytics labels-and-tags helper by calling the stub module's companion provider
 * method and checking the result for null. The factory has no state, so every create call returns
 * one shared instance from InstanceHolder. Every get call runs the module method again.
 */
package com.fenvevo.merchant.reader.di.dagger.modules.stubs;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link PythiaLabelsAndTagsHelper}.
 */
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvidePythiaLabelsAndTagsHelperFactory implements Factory<PythiaLabelsAndTagsHelper> {
  @Override
  public PythiaLabelsAndTagsHelper get() {
    return providePythiaLabelsAndTagsHelper();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvidePythiaLabelsAndTagsHelperFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static PythiaLabelsAndTagsHelper providePythiaLabelsAndTagsHelper() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.providePythiaLabelsAndTagsHelper());
  }

  /**
   * The nested holder class defers building the shared factory until getInstance is first called,
   * relying on the JVM's thread-safe class initialization.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvidePythiaLabelsAndTagsHelperFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvidePythiaLabelsAndTagsHelperFactory();

    private InstanceHolder() {}

    public static DaggerSDKAnalyticsStubModule_Companion_ProvidePythiaLabelsAndTagsHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies an AppsFlyer object for Dagger from provideAppsFlyer() on the Companion of
 * DaggerSDKAnalyticsStubModule, with no dependencies. The single stateless factory comes from
 * create(). get() runs the module method each time, so caching under the Singleton scope happens
 * in the component.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.appsflyer.api.AppsFlyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory implements Factory<AppsFlyer> {
  @Override
  public AppsFlyer get() {
    return provideAppsFlyer();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyer provideAppsFlyer() {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideAppsFlyer());
  }

  /**
   * INSTANCE is created once, on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies AppsFlyerConversionAttributes for Dagger from provideAppsFlyerConversionAttributes() on
 * the Companion of DaggerSDKAnalyticsStubModule, with no inputs. One stateless factory is shared
 * through create(). Because get() calls the module method every time, single-instance behaviour
 * comes from the component that holds this Singleton-scoped binding.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs;

import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory implements Factory<AppsFlyerConversionAttributes> {
  @Override
  public AppsFlyerConversionAttributes get() {
    return provideAppsFlyerConversionAttributes();
  }

  public static DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerConversionAttributes provideAppsFlyerConversionAttributes() {
    // A null from the module method becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(DaggerSDKAnalyticsStubModule.Companion.provideAppsFlyerConversionAttributes());
  }

  /**
   * The JVM builds INSTANCE once, on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory INSTANCE = new DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory();

    private InstanceHolder() {}
  }
}

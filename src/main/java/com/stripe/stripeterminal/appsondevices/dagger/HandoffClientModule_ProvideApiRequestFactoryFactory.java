/*
 * Supplies an ApiRequestFactory from HandoffClientModule.provideApiRequestFactory. The scope
 * metadata is empty, and no instance is stored, so every get() call reaches the module.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HandoffClientModule_ProvideApiRequestFactoryFactory implements Factory<ApiRequestFactory> {
  // Module fixed at construction and used for every call.
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideApiRequestFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public ApiRequestFactory get() {
    return provideApiRequestFactory(module);
  }

  public static HandoffClientModule_ProvideApiRequestFactoryFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideApiRequestFactoryFactory(module);
  }

  public static ApiRequestFactory provideApiRequestFactory(HandoffClientModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideApiRequestFactory());
  }
}

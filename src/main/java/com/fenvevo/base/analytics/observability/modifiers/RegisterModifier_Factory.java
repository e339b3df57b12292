/*
 * Builds RegisterModifier instances for Dagger, passing each one the ConfigProvider fetched from
 * the injected provider.
 */
package com.fenvevo.base.analytics.observability.modifiers;

import com.fenvevo.base.common.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterModifier_Factory implements Factory<RegisterModifier> {
  private final Provider<ConfigProvider> configProvider;

  public RegisterModifier_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RegisterModifier get() {
    // ConfigProvider is obtained eagerly on every get(); no Lazy wrapper is used, so any work done
    // by that binding happens when the modifier is built.
    return newInstance(configProvider.get());
  }

  public static RegisterModifier_Factory create(Provider<ConfigProvider> configProvider) {
    return new RegisterModifier_Factory(configProvider);
  }

  public static RegisterModifier newInstance(ConfigProvider configProvider) {
    return new RegisterModifier(configProvider);
  }
}

/*
 * Builds LocaleModifier instances for Dagger and fetches LocaleUtils from its provider directly
 * rather than through a Lazy.
 */
package com.fenvevo.base.analytics.observability.modifiers;

import com.fenvevo.base.common.util.LocaleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleModifier_Factory implements Factory<LocaleModifier> {
  private final Provider<LocaleUtils> localeUtilsProvider;

  public LocaleModifier_Factory(Provider<LocaleUtils> localeUtilsProvider) {
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public LocaleModifier get() {
    // LocaleUtils is resolved eagerly on each get(), so whether modifiers share one LocaleUtils
    // depends on how the provider passed to create() is scoped.
    return newInstance(localeUtilsProvider.get());
  }

  public static LocaleModifier_Factory create(Provider<LocaleUtils> localeUtilsProvider) {
    return new LocaleModifier_Factory(localeUtilsProvider);
  }

  public static LocaleModifier newInstance(LocaleUtils localeUtils) {
    return new LocaleModifier(localeUtils);
  }
}

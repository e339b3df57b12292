/*
 * Supplies LocaleModifier objects to Dagger's graph, each built by newInstance() from a
 * LocaleUtils taken from the stored provider; create() is the entry point the graph uses to make
 * the factory.
 */
package com.fenvevo.merchant.reader.tracking.modifiers;

import com.fenvevo.core.datetime.utils.LocaleUtils;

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
    // There is no Lazy wrapper here: LocaleUtils is requested from its provider on every get()
    // call, before the new modifier is constructed.
    return newInstance(localeUtilsProvider.get());
  }

  public static LocaleModifier_Factory create(Provider<LocaleUtils> localeUtilsProvider) {
    return new LocaleModifier_Factory(localeUtilsProvider);
  }

  public static LocaleModifier newInstance(LocaleUtils localeUtils) {
    return new LocaleModifier(localeUtils);
  }
}

/*
 * Builds the Pythia client for Dagger by pulling a Context and an AppConfiguration from its
 * providers and passing them to the module companion's providePythiaObservabilityLib. The static
 * create() and providePythiaObservabilityLib entry points let component code either hold a factory
 * or call the provision directly.
 */
package com.fenvevo.base.analytics.di;

import android.content.Context;

import com.fenvevo.base.analytics.model.AppConfiguration;
import com.fenvevo.pythia.kit.Pythia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HiltBaseAnalyticsModule_Companion_ProvidePythiaObservabilityLibFactory implements Factory<Pythia> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public HiltBaseAnalyticsModule_Companion_ProvidePythiaObservabilityLibFactory(
      Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public Pythia get() {
    // A new lookup of both dependencies happens per call, and nothing is cached here, so repeated
    // get() calls return whatever the module method builds each time.
    return providePythiaObservabilityLib(contextProvider.get(), appConfigurationProvider.get());
  }

  public static HiltBaseAnalyticsModule_Companion_ProvidePythiaObservabilityLibFactory create(
      Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new HiltBaseAnalyticsModule_Companion_ProvidePythiaObservabilityLibFactory(contextProvider, appConfigurationProvider);
  }

  public static Pythia providePythiaObservabilityLib(Context context,
      AppConfiguration appConfiguration) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(HiltBaseAnalyticsModule.Companion.providePythiaObservabilityLib(context, appConfiguration));
  }
}

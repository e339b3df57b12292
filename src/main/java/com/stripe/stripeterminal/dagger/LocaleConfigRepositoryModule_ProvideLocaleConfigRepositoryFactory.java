/*
 * Creates the LocaleConfigRepository from a LocaleConfigRepositoryFactory and a LocaleConfigLogger
 * by calling LocaleConfigRepositoryModule.INSTANCE.provideLocaleConfigRepository. The logger is
 * the type the LocaleConfigLogger factory produces, and the resulting repository is the input the
 * AcceptLanguageHeaderProvider factory takes. get obtains both inputs when called and keeps
 * nothing afterward.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.localeconfig.LocaleConfigLogger;
import com.stripe.localeconfig.LocaleConfigRepository;
import com.stripe.localeconfig.LocaleConfigRepositoryFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocaleConfigRepositoryModule_ProvideLocaleConfigRepositoryFactory implements Factory<LocaleConfigRepository> {
  /**
   * Provider of the LocaleConfigRepositoryFactory, a separate type from this Dagger factory
   * despite the similar name.
   */
  private final Provider<LocaleConfigRepositoryFactory> factoryProvider;

  private final Provider<LocaleConfigLogger> loggerProvider;

  public LocaleConfigRepositoryModule_ProvideLocaleConfigRepositoryFactory(
      Provider<LocaleConfigRepositoryFactory> factoryProvider,
      Provider<LocaleConfigLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocaleConfigRepository get() {
    // The repository factory is resolved before the logger, matching parameter order, and both are
    // fetched again on every call.
    return provideLocaleConfigRepository(factoryProvider.get(), loggerProvider.get());
  }

  public static LocaleConfigRepositoryModule_ProvideLocaleConfigRepositoryFactory create(
      Provider<LocaleConfigRepositoryFactory> factoryProvider,
      Provider<LocaleConfigLogger> loggerProvider) {
    return new LocaleConfigRepositoryModule_ProvideLocaleConfigRepositoryFactory(factoryProvider, loggerProvider);
  }

  public static LocaleConfigRepository provideLocaleConfigRepository(
      LocaleConfigRepositoryFactory factory, LocaleConfigLogger logger) {
    // A null repository from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LocaleConfigRepositoryModule.INSTANCE.provideLocaleConfigRepository(factory, logger));
  }
}

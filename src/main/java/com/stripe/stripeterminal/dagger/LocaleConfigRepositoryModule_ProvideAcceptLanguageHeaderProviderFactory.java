/*
 * Derives an AcceptLanguageHeaderProvider from a LocaleConfigRepository by delegating to
 * LocaleConfigRepositoryModule.INSTANCE. The repository it takes is the type built by the
 * LocaleConfigRepository factory in this package, which in turn needs a LocaleConfigLogger. Wired
 * together, asking for a header provider can pull on that whole chain when get runs.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.localeconfig.AcceptLanguageHeaderProvider;
import com.stripe.localeconfig.LocaleConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocaleConfigRepositoryModule_ProvideAcceptLanguageHeaderProviderFactory implements Factory<AcceptLanguageHeaderProvider> {
  /**
   * Resolved only inside get, never in the constructor, so creating this factory does not build a
   * repository.
   */
  private final Provider<LocaleConfigRepository> localeConfigRepositoryProvider;

  public LocaleConfigRepositoryModule_ProvideAcceptLanguageHeaderProviderFactory(
      Provider<LocaleConfigRepository> localeConfigRepositoryProvider) {
    this.localeConfigRepositoryProvider = localeConfigRepositoryProvider;
  }

  @Override
  public AcceptLanguageHeaderProvider get() {
    // Each call fetches the repository and runs the module again; the factory keeps no header
    // provider between calls.
    return provideAcceptLanguageHeaderProvider(localeConfigRepositoryProvider.get());
  }

  public static LocaleConfigRepositoryModule_ProvideAcceptLanguageHeaderProviderFactory create(
      Provider<LocaleConfigRepository> localeConfigRepositoryProvider) {
    return new LocaleConfigRepositoryModule_ProvideAcceptLanguageHeaderProviderFactory(localeConfigRepositoryProvider);
  }

  public static AcceptLanguageHeaderProvider provideAcceptLanguageHeaderProvider(
      LocaleConfigRepository localeConfigRepository) {
    // A null header provider from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocaleConfigRepositoryModule.INSTANCE.provideAcceptLanguageHeaderProvider(localeConfigRepository));
  }
}

/*
 * Supplies the LanguageManager for injection. get() resolves a Context from the held provider and
 * passes it to the static provideLanguageManager, which delegates to AppModule.INSTANCE and
 * rejects a null result.
 */
package co.galvotor.kiosk;

import android.content.Context;

import co.galvotor.kiosk.util.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLanguageManagerFactory implements Factory<LanguageManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLanguageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageManager get() {
    // The Context is fetched anew on each call, and no LanguageManager is cached inside this
    // factory.
    return provideLanguageManager(contextProvider.get());
  }

  public static AppModule_ProvideLanguageManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideLanguageManagerFactory(contextProvider);
  }

  public static LanguageManager provideLanguageManager(Context context) {
    // Throws when the module method returns null, so no null LanguageManager ever reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLanguageManager(context));
  }
}

/*
 * Supplies the AppDatabase to Dagger. get() takes the application Context from its provider and
 * calls LoggingModule.INSTANCE.provideAppDatabase. The result is checked for null before it is
 * returned. create() wraps the context provider.
 */
package co.galvotor.kiosk.service.logging;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoggingModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public LoggingModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static LoggingModule_ProvideAppDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new LoggingModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing database therefore fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideAppDatabase(context));
  }
}

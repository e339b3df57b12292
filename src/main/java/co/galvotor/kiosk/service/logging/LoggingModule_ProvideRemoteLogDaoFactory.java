/*
 * Supplies RemoteLogDao to Dagger. It takes an AppDatabase from its provider and asks
 * LoggingModule.INSTANCE.provideRemoteLogDao for the DAO, so this binding depends on the database
 * binding. create() wraps the database provider.
 */
package co.galvotor.kiosk.service.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggingModule_ProvideRemoteLogDaoFactory implements Factory<RemoteLogDao> {
  private final Provider<AppDatabase> databaseProvider;

  public LoggingModule_ProvideRemoteLogDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteLogDao get() {
    return provideRemoteLogDao(databaseProvider.get());
  }

  public static LoggingModule_ProvideRemoteLogDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new LoggingModule_ProvideRemoteLogDaoFactory(databaseProvider);
  }

  public static RemoteLogDao provideRemoteLogDao(AppDatabase database) {
    // A null DAO from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(LoggingModule.INSTANCE.provideRemoteLogDao(database));
  }
}

/*
 * Turns a LogLevel into the LogLevelProvider that logging code consumes by calling
 * DefaultLoggingModule.INSTANCE.provideLogLevelProvider. get reads the LogLevel from its provider
 * on each call and passes it through. The new LogLevelProvider therefore receives whatever level
 * is bound at the moment get runs.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.stripeterminal.log.LogLevel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultLoggingModule_ProvideLogLevelProviderFactory implements Factory<LogLevelProvider> {
  private final Provider<LogLevel> logLevelProvider;

  public DefaultLoggingModule_ProvideLogLevelProviderFactory(
      Provider<LogLevel> logLevelProvider) {
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public LogLevelProvider get() {
    return provideLogLevelProvider(logLevelProvider.get());
  }

  public static DefaultLoggingModule_ProvideLogLevelProviderFactory create(
      Provider<LogLevel> logLevelProvider) {
    return new DefaultLoggingModule_ProvideLogLevelProviderFactory(logLevelProvider);
  }

  public static LogLevelProvider provideLogLevelProvider(LogLevel logLevel) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(DefaultLoggingModule.INSTANCE.provideLogLevelProvider(logLevel));
  }
}

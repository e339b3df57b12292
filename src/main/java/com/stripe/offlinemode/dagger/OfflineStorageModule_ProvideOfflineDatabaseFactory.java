/*
 * Supplies the OfflineDatabase binding for dependency injection. On each get call, the application
 * Context and the discrete-scope HealthLogger are resolved from their providers and handed to
 * OfflineStorageModule.INSTANCE.provideOfflineDatabase. The static provideOfflineDatabase also
 * lets callers skip the factory and pass both values directly. Either way, a null result from the
 * module is rejected.
 */
package com.stripe.offlinemode.dagger;

import android.content.Context;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.offlinemode.storage.OfflineDatabase;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations only record names as strings. The get method does no caching
 * itself, so it builds a new database on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
public final class OfflineStorageModule_ProvideOfflineDatabaseFactory implements Factory<OfflineDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * The type arguments pin this logger to DiscreteScope, so a logger of another scope type cannot
   * be supplied here.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;

  public OfflineStorageModule_ProvideOfflineDatabaseFactory(Provider<Context> contextProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
    this.contextProvider = contextProvider;
    this.discreteLoggerProvider = discreteLoggerProvider;
  }

  @Override
  public OfflineDatabase get() {
    // Both providers are resolved fresh on each call, the context first and then the logger,
    // before the module method runs.
    return provideOfflineDatabase(contextProvider.get(), discreteLoggerProvider.get());
  }

  public static OfflineStorageModule_ProvideOfflineDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
    return new OfflineStorageModule_ProvideOfflineDatabaseFactory(contextProvider, discreteLoggerProvider);
  }

  /**
   * Static path used when the values are already at hand. Preconditions.checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so callers never receive a null
   * database.
   */
  public static OfflineDatabase provideOfflineDatabase(Context context,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> discreteLogger) {
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.INSTANCE.provideOfflineDatabase(context, discreteLogger));
  }
}

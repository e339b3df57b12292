/*
 * Dagger factory that supplies a SqliteFeatureFlagRepositoryFactory taken from the NoOp module
 * object. The factory needs no inputs, so create always returns one shared instance held in a
 * nested holder class. get delegates to the static provide method, which rejects a null result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory implements Factory<SqliteFeatureFlagRepositoryFactory> {
  @Override
  public SqliteFeatureFlagRepositoryFactory get() {
    return provideSqliteFeatureFlagRepositoryFactory();
  }

  public static SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static SqliteFeatureFlagRepositoryFactory provideSqliteFeatureFlagRepositoryFactory() {
    return Preconditions.checkNotNullFromProvides(SqliteFeatureFlagRepositoryModule.NoOp.INSTANCE.provideSqliteFeatureFlagRepositoryFactory());
  }

  /**
   * Keeping the instance in a nested class defers its construction until create first reads
   * INSTANCE. JVM class initialization ensures it is built once.
   */
  public abstract static class InstanceHolder {
    private static final SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory INSTANCE = new SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory();
  }
}

/*
 * Provides StubMigrationRepository to Dagger without any inputs; get() and newInstance() each
 * return a new repository, and the factory itself never caches one.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubMigrationRepository_Factory implements Factory<StubMigrationRepository> {
  @Override
  public StubMigrationRepository get() {
    return newInstance();
  }

  /**
   * Returns the holder's single factory; repeated calls give the same reference, which works
   * because the factory has no fields that could differ between uses.
   */
  public static StubMigrationRepository_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubMigrationRepository newInstance() {
    return new StubMigrationRepository();
  }

  public static final class InstanceHolder {
    private static final StubMigrationRepository_Factory INSTANCE = new StubMigrationRepository_Factory();

    private InstanceHolder() {
    }

    public static StubMigrationRepository_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies BuildVersionProvider instances to Dagger. The class needs no dependencies, so create
 * returns one shared factory from InstanceHolder, while get still builds a new
 * BuildVersionProvider on each call.
 */
package com.fenvevo.base.common.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildVersionProvider_Factory implements Factory<BuildVersionProvider> {
  @Override
  public BuildVersionProvider get() {
    return newInstance();
  }

  public static BuildVersionProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BuildVersionProvider newInstance() {
    return new BuildVersionProvider();
  }

  /**
   * The JVM initialises INSTANCE once, when getInstance first touches this class, without any
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final BuildVersionProvider_Factory INSTANCE = new BuildVersionProvider_Factory();

    private InstanceHolder() {}

    public static BuildVersionProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Provides UriWrapper objects, which need no dependencies, to the Dagger graph. Because the
 * factory carries no state, create() returns one shared factory from a lazily loaded holder class
 * instead of allocating a new one. Each get() still constructs a fresh UriWrapper.
 */
package com.fenvevo.base.common.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UriWrapper_Factory implements Factory<UriWrapper> {
  @Override
  public UriWrapper get() {
    return newInstance();
  }

  public static UriWrapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UriWrapper newInstance() {
    return new UriWrapper();
  }

  public static final class InstanceHolder {
    private static final UriWrapper_Factory INSTANCE = new UriWrapper_Factory();

    private InstanceHolder() {}

    public static UriWrapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

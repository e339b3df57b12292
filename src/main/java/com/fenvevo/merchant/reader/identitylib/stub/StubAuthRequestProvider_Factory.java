/*
 * Gives Dagger a way to build StubAuthRequestProvider. get() and newInstance() both call the
 * no-argument constructor, while create() returns one shared factory instead of making a new one.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubAuthRequestProvider_Factory implements Factory<StubAuthRequestProvider> {
  @Override
  public StubAuthRequestProvider get() {
    return newInstance();
  }

  public static StubAuthRequestProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubAuthRequestProvider newInstance() {
    return new StubAuthRequestProvider();
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, only on the first getInstance()
   * call, and does it once per class loader.
   */
  public static final class InstanceHolder {
    private static final StubAuthRequestProvider_Factory INSTANCE = new StubAuthRequestProvider_Factory();

    private InstanceHolder() {
    }

    public static StubAuthRequestProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}

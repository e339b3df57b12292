/*
 * Supplies UserPropertiesHandlerStub objects to Dagger's graph, with create() handing out one
 * shared factory and get() building a fresh stub through newInstance().
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPropertiesHandlerStub_Factory implements Factory<UserPropertiesHandlerStub> {
  @Override
  public UserPropertiesHandlerStub get() {
    return newInstance();
  }

  public static UserPropertiesHandlerStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPropertiesHandlerStub newInstance() {
    return new UserPropertiesHandlerStub();
  }

  public static final class InstanceHolder {
    private static final UserPropertiesHandlerStub_Factory INSTANCE = new UserPropertiesHandlerStub_Factory();

    /**
     * The private constructor keeps the holder from being instantiated; the class exists only to
     * defer creating INSTANCE until first use.
     */
    private InstanceHolder() {}
  }
}

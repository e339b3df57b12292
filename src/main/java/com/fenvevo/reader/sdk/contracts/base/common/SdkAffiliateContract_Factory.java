/*
 * Creates SdkAffiliateContract objects for Dagger. The empty scope annotation marks the binding as
 * unscoped, so get() constructs a new contract on each call, while create() always returns the
 * same shared factory.
 */
package com.fenvevo.reader.sdk.contracts.base.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkAffiliateContract_Factory implements Factory<SdkAffiliateContract> {
  @Override
  public SdkAffiliateContract get() {
    return newInstance();
  }

  public static SdkAffiliateContract_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkAffiliateContract newInstance() {
    return new SdkAffiliateContract();
  }

  /**
   * INSTANCE is built the first time create() touches this class, and class initialization
   * guarantees a single instance even across threads.
   */
  public static final class InstanceHolder {
    private static final SdkAffiliateContract_Factory INSTANCE = new SdkAffiliateContract_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Creates SdkTxSuccessContract objects for Dagger with the no-argument constructor. get() builds a
 * fresh object on every call, while the factory itself holds no state and is shared through
 * create().
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTxSuccessContract_Factory implements Factory<SdkTxSuccessContract> {
  @Override
  public SdkTxSuccessContract get() {
    return newInstance();
  }

  public static SdkTxSuccessContract_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkTxSuccessContract newInstance() {
    return new SdkTxSuccessContract();
  }

  /**
   * The JVM initializes this holder only on first access, so INSTANCE is created once, lazily,
   * with no explicit locking.
   */
  public static final class InstanceHolder {
    private static final SdkTxSuccessContract_Factory INSTANCE = new SdkTxSuccessContract_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Creates SdkFirebaseAppCheckContract objects for Dagger through its no-argument constructor.
 * Because the factory keeps no fields, the one instance reached through create() can serve all
 * callers.
 */
package com.fenvevo.reader.sdk.contracts.base.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkFirebaseAppCheckContract_Factory implements Factory<SdkFirebaseAppCheckContract> {
  @Override
  public SdkFirebaseAppCheckContract get() {
    return newInstance();
  }

  public static SdkFirebaseAppCheckContract_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkFirebaseAppCheckContract newInstance() {
    // Being static, this builds a contract without any factory object; get() simply delegates
    // here.
    return new SdkFirebaseAppCheckContract();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which the JVM performs once.
     */
    private static final SdkFirebaseAppCheckContract_Factory INSTANCE = new SdkFirebaseAppCheckContract_Factory();

    private InstanceHolder() {}
  }
}

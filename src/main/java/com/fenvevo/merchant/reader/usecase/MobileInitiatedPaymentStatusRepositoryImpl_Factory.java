/*
 * Supplies MobileInitiatedPaymentStatusRepositoryImpl to Dagger with no dependencies. It carries
 * the javax.inject.Singleton scope metadata and is served by one shared factory instance.
 */
package com.fenvevo.merchant.reader.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MobileInitiatedPaymentStatusRepositoryImpl_Factory implements Factory<MobileInitiatedPaymentStatusRepositoryImpl> {
  /**
   * Constructs a new repository on every call. This factory itself keeps no instance between
   * calls.
   */
  @Override
  public MobileInitiatedPaymentStatusRepositoryImpl get() {
    return newInstance();
  }

  public static MobileInitiatedPaymentStatusRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileInitiatedPaymentStatusRepositoryImpl newInstance() {
    return new MobileInitiatedPaymentStatusRepositoryImpl();
  }

  /**
   * The JVM initializes this holder on first use of create(), so INSTANCE is built lazily and only
   * once.
   */
  public static final class InstanceHolder {
    private static final MobileInitiatedPaymentStatusRepositoryImpl_Factory INSTANCE = new MobileInitiatedPaymentStatusRepositoryImpl_Factory();

    private InstanceHolder() {
    }
  }
}

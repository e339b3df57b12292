/*
 * Supplies NotifyFirstTransactionSuccessUseCaseStub objects to Dagger's graph. The stub needs no
 * inputs, so create() returns one shared factory and get() builds a new stub through
 * newInstance().
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotifyFirstTransactionSuccessUseCaseStub_Factory implements Factory<NotifyFirstTransactionSuccessUseCaseStub> {
  @Override
  public NotifyFirstTransactionSuccessUseCaseStub get() {
    return newInstance();
  }

  public static NotifyFirstTransactionSuccessUseCaseStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotifyFirstTransactionSuccessUseCaseStub newInstance() {
    return new NotifyFirstTransactionSuccessUseCaseStub();
  }

  /**
   * Keeps the single factory instance. The JVM runs its static initialiser once, when create()
   * first touches the class, so all callers share the same object.
   */
  public static final class InstanceHolder {
    private static final NotifyFirstTransactionSuccessUseCaseStub_Factory INSTANCE = new NotifyFirstTransactionSuccessUseCaseStub_Factory();

    private InstanceHolder() {}
  }
}

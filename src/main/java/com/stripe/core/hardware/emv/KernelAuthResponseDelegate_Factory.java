/*
 * Gives Dagger a dependency-free factory for KernelAuthResponseDelegate, where every get() or
 * newInstance() call yields a new delegate.
 */
package com.stripe.core.hardware.emv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KernelAuthResponseDelegate_Factory implements Factory<KernelAuthResponseDelegate> {
  @Override
  public KernelAuthResponseDelegate get() {
    return newInstance();
  }

  /**
   * Every caller gets the same factory object from the holder, since the factory itself keeps no
   * state.
   */
  public static KernelAuthResponseDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KernelAuthResponseDelegate newInstance() {
    return new KernelAuthResponseDelegate();
  }

  public static final class InstanceHolder {
    private static final KernelAuthResponseDelegate_Factory INSTANCE = new KernelAuthResponseDelegate_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Creates CoroutinesDispatcherProvider objects through a no-argument constructor, and shares one
 * stateless factory through a nested holder class. Both get() and newInstance() build a new object
 * on every call, so this factory never keeps an instance of its own.
 */
package com.fenvevo.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatcherProvider_Factory implements Factory<CoroutinesDispatcherProvider> {
  @Override
  public CoroutinesDispatcherProvider get() {
    return newInstance();
  }

  public static CoroutinesDispatcherProvider_Factory create() {
    // Every caller gets the same holder-owned factory, because the factory has no fields that
    // could differ from one caller to the next.
    return InstanceHolder.getInstance();
  }

  public static CoroutinesDispatcherProvider newInstance() {
    return new CoroutinesDispatcherProvider();
  }

  public static final class InstanceHolder {
    private static final CoroutinesDispatcherProvider_Factory INSTANCE = new CoroutinesDispatcherProvider_Factory();

    private InstanceHolder() {
    }

    public static CoroutinesDispatcherProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Creates RetryConfigModel objects through the no-argument constructor, and create() returns one
 * shared factory held in InstanceHolder.
 */
package com.fenvevo.merchant.reader.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, because get() itself builds a new RetryConfigModel on
 * each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RetryConfigModel_Factory implements Factory<RetryConfigModel> {
  @Override
  public RetryConfigModel get() {
    return newInstance();
  }

  public static RetryConfigModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetryConfigModel newInstance() {
    return new RetryConfigModel();
  }

  // The nested class is initialized on the first call to create(), so the shared factory is built
  // lazily and only once, with JVM class initialization keeping that thread-safe.
  public static final class InstanceHolder {
    private static final RetryConfigModel_Factory INSTANCE = new RetryConfigModel_Factory();

    private InstanceHolder() {}
  }
}

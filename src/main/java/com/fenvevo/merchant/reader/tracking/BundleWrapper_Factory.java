/*
 * Supplies BundleWrapper objects, which need no dependencies, through one factory instance shared
 * via a lazily loaded holder class.
 */
package com.fenvevo.merchant.reader.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton entry records the scope declared on BundleWrapper. get itself still constructs a
 * new BundleWrapper each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BundleWrapper_Factory implements Factory<BundleWrapper> {
  @Override
  public BundleWrapper get() {
    return newInstance();
  }

  public static BundleWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleWrapper newInstance() {
    return new BundleWrapper();
  }

  public static final class InstanceHolder {
    private static final BundleWrapper_Factory INSTANCE = new BundleWrapper_Factory();

    private InstanceHolder() {}
  }
}

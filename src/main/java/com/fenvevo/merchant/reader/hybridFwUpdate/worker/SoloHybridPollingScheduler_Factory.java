/*
 * Produces SoloHybridPollingScheduler objects, which take no dependencies, through one shared
 * factory object.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.worker;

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
public final class SoloHybridPollingScheduler_Factory implements Factory<SoloHybridPollingScheduler> {
  @Override
  public SoloHybridPollingScheduler get() {
    // Gives a new scheduler on every call; the factory itself holds no state.
    return newInstance();
  }

  public static SoloHybridPollingScheduler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoloHybridPollingScheduler newInstance() {
    return new SoloHybridPollingScheduler();
  }

  // Holder-class idiom: INSTANCE is built when this class is first initialized, on the first
  // create() call, and the JVM runs that initialization only once even under concurrent calls.
  public static final class InstanceHolder {
    private static final SoloHybridPollingScheduler_Factory INSTANCE = new SoloHybridPollingScheduler_Factory();

    private InstanceHolder() {
    }
  }
}

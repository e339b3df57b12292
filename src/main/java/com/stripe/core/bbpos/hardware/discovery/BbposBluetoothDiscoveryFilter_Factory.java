/*
 * Supplies BbposBluetoothDiscoveryFilter objects through the no-argument constructor, with one
 * shared factory handed out by create().
 */
package com.stripe.core.bbpos.hardware.discovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BbposBluetoothDiscoveryFilter_Factory implements Factory<BbposBluetoothDiscoveryFilter> {
  // Each call builds a new filter. The Singleton scope recorded above must be enforced by whoever
  // holds this factory.
  @Override
  public BbposBluetoothDiscoveryFilter get() {
    return newInstance();
  }

  public static BbposBluetoothDiscoveryFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BbposBluetoothDiscoveryFilter newInstance() {
    return new BbposBluetoothDiscoveryFilter();
  }

  public static final class InstanceHolder {
    /**
     * Created on first use of InstanceHolder, which the JVM initialises only once.
     */
    private static final BbposBluetoothDiscoveryFilter_Factory INSTANCE = new BbposBluetoothDiscoveryFilter_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies RpcActionsProvider objects to Dagger through a stateless factory. The single shared
 * factory comes from a nested holder, and every get() call builds a fresh RpcActionsProvider
 * through newInstance().
 */
package com.fenvevo.merchant.reader.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcActionsProvider_Factory implements Factory<RpcActionsProvider> {
  @Override
  public RpcActionsProvider get() {
    return newInstance();
  }

  public static RpcActionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcActionsProvider newInstance() {
    return new RpcActionsProvider();
  }

  public static final class InstanceHolder {
    /**
     * One factory instance is shared by all create() calls, which is possible because it carries
     * no fields.
     */
    private static final RpcActionsProvider_Factory INSTANCE = new RpcActionsProvider_Factory();

    private InstanceHolder() {
    }
  }
}

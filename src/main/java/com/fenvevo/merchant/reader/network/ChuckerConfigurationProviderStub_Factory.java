/*
 * Produces ChuckerConfigurationProviderStub objects for Dagger. The stub has a no-argument
 * constructor, so create() always hands back one shared stateless factory from the nested holder,
 * and get() forwards to newInstance().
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
public final class ChuckerConfigurationProviderStub_Factory implements Factory<ChuckerConfigurationProviderStub> {
  @Override
  public ChuckerConfigurationProviderStub get() {
    return newInstance();
  }

  public static ChuckerConfigurationProviderStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Also usable without any factory, because it calls the constructor directly; a new stub is
  // returned each time, with no caching.
  public static ChuckerConfigurationProviderStub newInstance() {
    return new ChuckerConfigurationProviderStub();
  }

  public static final class InstanceHolder {
    private static final ChuckerConfigurationProviderStub_Factory INSTANCE = new ChuckerConfigurationProviderStub_Factory();

    private InstanceHolder() {
    }
  }
}

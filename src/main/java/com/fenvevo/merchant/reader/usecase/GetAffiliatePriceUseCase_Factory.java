/*
 * Builds GetAffiliatePriceUseCase objects for Dagger with no dependencies, and shares one factory
 * instance through a lazily initialized holder.
 */
package com.fenvevo.merchant.reader.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAffiliatePriceUseCase_Factory implements Factory<GetAffiliatePriceUseCase> {
  @Override
  public GetAffiliatePriceUseCase get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory, which holds no fields, so a single instance serves every
   * caller.
   */
  public static GetAffiliatePriceUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAffiliatePriceUseCase newInstance() {
    return new GetAffiliatePriceUseCase();
  }

  /**
   * The JVM initializes this holder on first use from create(), so INSTANCE is built lazily and
   * only once, even across threads.
   */
  public static final class InstanceHolder {
    private static final GetAffiliatePriceUseCase_Factory INSTANCE = new GetAffiliatePriceUseCase_Factory();

    private InstanceHolder() {
    }
  }
}

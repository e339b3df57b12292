/*
 * Supplies ConvertAmountToAmountStringUseCase instances for Dagger; the use case needs no
 * dependencies, so one shared factory builds a new one per request.
 */
package com.fenvevo.txresult.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertAmountToAmountStringUseCase_Factory implements Factory<ConvertAmountToAmountStringUseCase> {
  /**
   * Each call builds a separate use case, and nothing is cached here.
   */
  @Override
  public ConvertAmountToAmountStringUseCase get() {
    return newInstance();
  }

  public static ConvertAmountToAmountStringUseCase_Factory create() {
    // Returns the single holder instance, created lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ConvertAmountToAmountStringUseCase newInstance() {
    return new ConvertAmountToAmountStringUseCase();
  }

  public static final class InstanceHolder {
    private static final ConvertAmountToAmountStringUseCase_Factory INSTANCE = new ConvertAmountToAmountStringUseCase_Factory();

    private InstanceHolder() {
    }
  }
}

/*
 * Builds GetCardReaderPageIconUseCase objects for Dagger with no dependencies, through a single
 * shared factory instance.
 */
package com.fenvevo.merchant.reader.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCardReaderPageIconUseCase_Factory implements Factory<GetCardReaderPageIconUseCase> {
  /**
   * Reads no state, so each call simply constructs a new use case.
   */
  @Override
  public GetCardReaderPageIconUseCase get() {
    return newInstance();
  }

  public static GetCardReaderPageIconUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCardReaderPageIconUseCase newInstance() {
    return new GetCardReaderPageIconUseCase();
  }

  /**
   * The JVM initializes this holder on first use of create(), which makes the shared INSTANCE lazy
   * and created once, even across threads.
   */
  public static final class InstanceHolder {
    private static final GetCardReaderPageIconUseCase_Factory INSTANCE = new GetCardReaderPageIconUseCase_Factory();

    private InstanceHolder() {
    }
  }
}

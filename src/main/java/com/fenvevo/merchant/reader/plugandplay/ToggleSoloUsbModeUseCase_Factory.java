/*
 * Creates ToggleSoloUsbModeUseCase objects from a Context supplied by a Provider. The qualifier
 * metadata records that this Context binding carries Hilt's ApplicationContext qualifier, so the
 * injected Context is the one bound under that qualifier.
 */
package com.fenvevo.merchant.reader.plugandplay;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToggleSoloUsbModeUseCase_Factory implements Factory<ToggleSoloUsbModeUseCase> {
  private final Provider<Context> contextProvider;

  public ToggleSoloUsbModeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToggleSoloUsbModeUseCase get() {
    // Each call builds a new use case, with the Context read from the Provider at that moment.
    return newInstance(contextProvider.get());
  }

  public static ToggleSoloUsbModeUseCase_Factory create(Provider<Context> contextProvider) {
    return new ToggleSoloUsbModeUseCase_Factory(contextProvider);
  }

  public static ToggleSoloUsbModeUseCase newInstance(Context context) {
    return new ToggleSoloUsbModeUseCase(context);
  }
}

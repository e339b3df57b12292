/*
 * Dagger factory of String that returns the key from
 * ReaderNotFoundViewModel_HiltModules.KeyModule.provide. checkNotNullFromProvides turns a null key
 * into an exception, and every create call shares one instance.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ReaderNotFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderNotFoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReaderNotFoundViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built the first time create touches this holder class, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final ReaderNotFoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderNotFoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

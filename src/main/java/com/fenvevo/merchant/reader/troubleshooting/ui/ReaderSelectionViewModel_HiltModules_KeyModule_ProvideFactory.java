/*
 * Dagger factory of String that returns the key from
 * ReaderSelectionViewModel_HiltModules.KeyModule.provide. checkNotNullFromProvides makes a null
 * key throw, and every create call returns one shared instance.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ReaderSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReaderSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call, so the single instance is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ReaderSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies a Boolean to Dagger under the Hilt view-model key-set qualifier, reading it from
 * ReaderTroubleshootingViewModel_HiltModules.KeyModule.provide() on each call. create always
 * returns the one shared factory, which is kept in a holder class.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReaderTroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed here to fit Factory<Boolean>.
    return provide();
  }

  public static ReaderTroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReaderTroubleshootingViewModel_HiltModules.KeyModule.provide();
  }

  // Loaded on the first call to create, so INSTANCE is built once and only when needed.
  public static final class InstanceHolder {
    private static final ReaderTroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderTroubleshootingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

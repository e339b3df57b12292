/*
 * Hands out the key store from the companion provider method and throws NullPointerException if
 * that method returns null. get() caches nothing, so the singleton scope metadata leaves keeping
 * one key store to the graph.
 */
package com.fenvevo.merchant.reader.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.KeyStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HiltReaderDependenciesSingletonModule_Companion_ProvideAndroidKeyStoreFactory implements Factory<KeyStore> {
  @Override
  public KeyStore get() {
    return provideAndroidKeyStore();
  }

  public static HiltReaderDependenciesSingletonModule_Companion_ProvideAndroidKeyStoreFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static KeyStore provideAndroidKeyStore() {
    return Preconditions.checkNotNullFromProvides(HiltReaderDependenciesSingletonModule.Companion.provideAndroidKeyStore());
  }

  /**
   * INSTANCE is created when this holder class is first loaded, on the first create() call. JVM
   * class initialization makes that step thread-safe, and one instance suffices because the
   * factory has no state.
   */
  public static final class InstanceHolder {
    private static final HiltReaderDependenciesSingletonModule_Companion_ProvideAndroidKeyStoreFactory INSTANCE = new HiltReaderDependenciesSingletonModule_Companion_ProvideAndroidKeyStoreFactory();

    private InstanceHolder() {}
  }
}

/*
 * Exposes the module's key-store provider for injection. get() and the static
 * provideAndroidKeyStore() both call the companion method and throw a NullPointerException if it
 * returns null. create() returns one shared factory that is built on first use, and this class
 * keeps no key store of its own.
 */
package com.fenvevo.merchant.reader.offline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory implements Factory<KeyStore> {
  @Override
  public KeyStore get() {
    return provideAndroidKeyStore();
  }

  public static HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyStore provideAndroidKeyStore() {
    return Preconditions.checkNotNullFromProvides(HiltReaderOfflineModule.Companion.provideAndroidKeyStore());
  }

  public static final class InstanceHolder {
    private static final HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory INSTANCE = new HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory();

    private InstanceHolder() {
    }
  }
}

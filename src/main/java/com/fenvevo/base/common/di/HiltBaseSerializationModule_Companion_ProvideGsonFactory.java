/*
 * Supplies a Gson instance to Dagger by calling the companion provideGson of
 * HiltBaseSerializationModule. create() returns one shared, stateless factory. get() forwards to
 * the static provideGson(), which throws if the module yields null.
 */
package com.fenvevo.base.common.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only metadata here. Each get() still calls the module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HiltBaseSerializationModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static HiltBaseSerializationModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(HiltBaseSerializationModule.Companion.provideGson());
  }

  public static final class InstanceHolder {
    /**
     * Created when the JVM first initialises InstanceHolder, that is, on the first getInstance()
     * call.
     */
    private static final HiltBaseSerializationModule_Companion_ProvideGsonFactory INSTANCE = new HiltBaseSerializationModule_Companion_ProvideGsonFactory();

    private InstanceHolder() {
    }

    public static HiltBaseSerializationModule_Companion_ProvideGsonFactory getInstance() {
      return INSTANCE;
    }
  }
}

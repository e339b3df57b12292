/*
 * Supplies the IotApi to Dagger, built from a CrpcClient. get() fetches a client from the stored
 * provider and passes it to the static provideIotApi, which delegates to the ArmadaModule
 * singleton and rejects a null result. create() wraps a client provider in a new factory.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.proto.terminal.terminal.pub.api.armada.IotApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.stripe.jvmcore.dagger.Armada")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ArmadaModule_ProvideIotApiFactory implements Factory<IotApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideIotApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public IotApi get() {
    // The client is fetched on every get(), so whether separate calls share one CrpcClient depends
    // on the provider passed in.
    return provideIotApi(crpcClientProvider.get());
  }

  public static ArmadaModule_ProvideIotApiFactory create(Provider<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideIotApiFactory(crpcClientProvider);
  }

  public static IotApi provideIotApi(CrpcClient crpcClient) {
    // checkNotNullFromProvides throws rather than let a null IotApi reach callers.
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideIotApi(crpcClient));
  }
}

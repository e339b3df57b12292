/*
 * Produces the KmpClientLoggerApi under the ClientLogger qualifier. It gives the
 * ClientLoggerModule INSTANCE a lazily resolved CrpcClient: the client provider is wrapped rather
 * than called, so building the logger API does not itself build the CrpcClient.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.api.KmpClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ClientLogger")
@DaggerGenerated
public final class ClientLoggerModule_ProvideKmpClientLoggerApiFactory implements Factory<KmpClientLoggerApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  @Override
  public KmpClientLoggerApi get() {
    // DoubleCheck.lazy defers crpcClientProvider.get() until the first Lazy.get() and then keeps
    // returning that same CrpcClient. Each call of this get() makes a new Lazy, so the cache lasts
    // for one returned API, not across calls.
    return provideKmpClientLoggerApi(DoubleCheck.lazy(crpcClientProvider));
  }

  public ClientLoggerModule_ProvideKmpClientLoggerApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static ClientLoggerModule_ProvideKmpClientLoggerApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new ClientLoggerModule_ProvideKmpClientLoggerApiFactory(crpcClientProvider);
  }

  /**
   * Callers that already hold a Lazy can use this method directly and skip the wrapping done in
   * get().
   */
  public static KmpClientLoggerApi provideKmpClientLoggerApi(Lazy<CrpcClient> crpcClient) {
    return Preconditions.checkNotNullFromProvides(ClientLoggerModule.INSTANCE.provideKmpClientLoggerApi(crpcClient));
  }
}

/*
 * Wraps a SimulatedOfflineModeHelper into an okhttp3 Interceptor by delegating to
 * TerminalModule.provideSimulatedOfflineInterceptor. get() resolves the helper and passes it to
 * the static method, which null-checks the module's result. The empty @ScopeMetadata marks the
 * binding as unscoped.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideSimulatedOfflineInterceptorFactory implements Factory<Interceptor> {
  private final TerminalModule module;

  private final Provider<SimulatedOfflineModeHelper> helperProvider;

  public TerminalModule_ProvideSimulatedOfflineInterceptorFactory(TerminalModule module,
      Provider<SimulatedOfflineModeHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public Interceptor get() {
    // With no scope recorded, the component is not told to cache, and each call here asks the
    // module again. The helper itself is resolved through its own provider.
    return provideSimulatedOfflineInterceptor(module, helperProvider.get());
  }

  public static TerminalModule_ProvideSimulatedOfflineInterceptorFactory create(
      TerminalModule module, Provider<SimulatedOfflineModeHelper> helperProvider) {
    return new TerminalModule_ProvideSimulatedOfflineInterceptorFactory(module, helperProvider);
  }

  public static Interceptor provideSimulatedOfflineInterceptor(TerminalModule instance,
      SimulatedOfflineModeHelper helper) {
    // Throws NullPointerException if the module yields a null Interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatedOfflineInterceptor(helper));
  }
}

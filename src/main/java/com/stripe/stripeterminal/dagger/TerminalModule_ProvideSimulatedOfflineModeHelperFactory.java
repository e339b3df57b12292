/*
 * Produces the SimulatedOfflineModeHelper by passing a SimulatedOfflineModeRepository to
 * TerminalModule.provideSimulatedOfflineModeHelper. The repository comes from a provider resolved
 * inside get(), and the static method null-checks the module's result. The Singleton scope
 * recorded here contrasts with the unscoped interceptor factory that consumes this helper.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeHelper;
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideSimulatedOfflineModeHelperFactory implements Factory<SimulatedOfflineModeHelper> {
  private final TerminalModule module;

  private final Provider<SimulatedOfflineModeRepository> repositoryProvider;

  public TerminalModule_ProvideSimulatedOfflineModeHelperFactory(TerminalModule module,
      Provider<SimulatedOfflineModeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SimulatedOfflineModeHelper get() {
    // The repository provider is called on every get(). This factory does no caching of its own,
    // even though the binding is recorded as Singleton.
    return provideSimulatedOfflineModeHelper(module, repositoryProvider.get());
  }

  public static TerminalModule_ProvideSimulatedOfflineModeHelperFactory create(
      TerminalModule module, Provider<SimulatedOfflineModeRepository> repositoryProvider) {
    return new TerminalModule_ProvideSimulatedOfflineModeHelperFactory(module, repositoryProvider);
  }

  public static SimulatedOfflineModeHelper provideSimulatedOfflineModeHelper(
      TerminalModule instance, SimulatedOfflineModeRepository repository) {
    // A null helper from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatedOfflineModeHelper(repository));
  }
}

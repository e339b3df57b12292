/*
 * Supplies the SimulatedOfflineModeRepository straight from
 * TerminalModule.provideSimulatedOfflineModeRepository, with no other inputs. get() and the static
 * method share one path, and the static method null-checks the module's result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory implements Factory<SimulatedOfflineModeRepository> {
  private final TerminalModule module;

  public TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public SimulatedOfflineModeRepository get() {
    // There are no providers to resolve, so each call goes straight to the module.
    return provideSimulatedOfflineModeRepository(module);
  }

  public static TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory create(
      TerminalModule module) {
    return new TerminalModule_ProvideSimulatedOfflineModeRepositoryFactory(module);
  }

  public static SimulatedOfflineModeRepository provideSimulatedOfflineModeRepository(
      TerminalModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatedOfflineModeRepository());
  }
}

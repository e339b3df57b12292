/*
 * Creates the SimulatedOfflineModeLogger from a StructuredEventLogger and a Clock by delegating to
 * TerminalModule.provideSimulatedOfflineModeLogger. get() resolves both providers in that order,
 * and the static method rejects a null result. The binding is recorded with Singleton scope.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.terminalsession.observability.SimulatedOfflineModeLogger;
import com.stripe.time.Clock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideSimulatedOfflineModeLoggerFactory implements Factory<SimulatedOfflineModeLogger> {
  private final TerminalModule module;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  private final Provider<Clock> clockProvider;

  public TerminalModule_ProvideSimulatedOfflineModeLoggerFactory(TerminalModule module,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.structuredEventLoggerProvider = structuredEventLoggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SimulatedOfflineModeLogger get() {
    // The structured logger is resolved before the clock because Java evaluates arguments left to
    // right. Each get() repeats both lookups and the module call.
    return provideSimulatedOfflineModeLogger(module, structuredEventLoggerProvider.get(), clockProvider.get());
  }

  public static TerminalModule_ProvideSimulatedOfflineModeLoggerFactory create(
      TerminalModule module,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<Clock> clockProvider) {
    return new TerminalModule_ProvideSimulatedOfflineModeLoggerFactory(module, structuredEventLoggerProvider, clockProvider);
  }

  public static SimulatedOfflineModeLogger provideSimulatedOfflineModeLogger(TerminalModule instance,
      StructuredEventLogger structuredEventLogger, Clock clock) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimulatedOfflineModeLogger(structuredEventLogger, clock));
  }
}

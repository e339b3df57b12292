/*
 * Produces the ErrorReporterTagsProvider, the type the ErrorReporter factory takes, from a
 * coroutine scope and the TerminalStatusManager. Like the ErrorReporter factory, it delegates to a
 * stored ErrorReporterModule instance instead of a singleton object. get fetches the scope and the
 * status manager at call time and forwards both to the module.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.AppScope")
@DaggerGenerated
public final class ErrorReporterModule_ProvideErrorReporterTagsProviderFactory implements Factory<ErrorReporterTagsProvider> {
  /**
   * The same module type the ErrorReporter factory takes; whether both factories share one module
   * object is decided by the code that constructs them.
   */
  private final ErrorReporterModule module;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public ErrorReporterModule_ProvideErrorReporterTagsProviderFactory(ErrorReporterModule module,
      Provider<CoroutineScope> appScopeProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public ErrorReporterTagsProvider get() {
    // The scope and the status manager are resolved on every call, so each tags provider is built
    // with the values those providers return at that moment.
    return provideErrorReporterTagsProvider(module, appScopeProvider.get(), terminalStatusManagerProvider.get());
  }

  public static ErrorReporterModule_ProvideErrorReporterTagsProviderFactory create(
      ErrorReporterModule module, Provider<CoroutineScope> appScopeProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new ErrorReporterModule_ProvideErrorReporterTagsProviderFactory(module, appScopeProvider, terminalStatusManagerProvider);
  }

  public static ErrorReporterTagsProvider provideErrorReporterTagsProvider(ErrorReporterModule instance,
      CoroutineScope appScope, TerminalStatusManager terminalStatusManager) {
    // A null tags provider from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporterTagsProvider(appScope, terminalStatusManager));
  }
}

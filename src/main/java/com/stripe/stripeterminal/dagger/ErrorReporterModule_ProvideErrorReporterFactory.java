/*
 * Builds the ErrorReporter from an Android Context and an ErrorReporterTagsProvider. The factories
 * in this package that call a shared INSTANCE do not take a module, but this one is given an
 * ErrorReporterModule instance and stores it. The provide method is therefore called on that
 * supplied module. get resolves both dependencies from their providers on each call and keeps no
 * result.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
public final class ErrorReporterModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  /**
   * The module supplied at construction; every get call delegates to it, so a null module makes
   * get throw a NullPointerException.
   */
  private final ErrorReporterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorReporterTagsProvider> errorReporterTagsProvider;

  public ErrorReporterModule_ProvideErrorReporterFactory(ErrorReporterModule module,
      Provider<Context> contextProvider,
      Provider<ErrorReporterTagsProvider> errorReporterTagsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.errorReporterTagsProvider = errorReporterTagsProvider;
  }

  @Override
  public ErrorReporter get() {
    // The tags provider comes from its own Provider, and the tags-provider factory in this package
    // depends on the TerminalStatusManager in turn.
    return provideErrorReporter(module, contextProvider.get(), errorReporterTagsProvider.get());
  }

  public static ErrorReporterModule_ProvideErrorReporterFactory create(ErrorReporterModule module,
      Provider<Context> contextProvider,
      Provider<ErrorReporterTagsProvider> errorReporterTagsProvider) {
    return new ErrorReporterModule_ProvideErrorReporterFactory(module, contextProvider, errorReporterTagsProvider);
  }

  public static ErrorReporter provideErrorReporter(ErrorReporterModule instance, Context context,
      ErrorReporterTagsProvider tagsProvider) {
    // A null ErrorReporter from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter(context, tagsProvider));
  }
}

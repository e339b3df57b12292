/*
 * Supplies an ErrorReporter built by ErrorReporterModule from an Android Context. Unlike the other
 * factories, this one depends on a second binding: get() pulls a Context from its provider first,
 * then passes it to the module. The static helper takes the Context directly and rejects a null
 * result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorReporterModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  private final ErrorReporterModule module;

  // The Context is obtained from this provider lazily, on each get() call, rather than at
  // construction.
  private final Provider<Context> contextProvider;

  public ErrorReporterModule_ProvideErrorReporterFactory(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorReporter get() {
    // The Context is fetched before the module call. Every ErrorReporter is built from the Context
    // the provider returns at that moment.
    return provideErrorReporter(module, contextProvider.get());
  }

  public static ErrorReporterModule_ProvideErrorReporterFactory create(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    return new ErrorReporterModule_ProvideErrorReporterFactory(module, contextProvider);
  }

  // This static form lets a caller that already holds a Context skip the provider. A null
  // ErrorReporter throws a NullPointerException.
  public static ErrorReporter provideErrorReporter(ErrorReporterModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorReporter(context));
  }
}

/*
 * Supplies a ReaderManagementHandler to the Dagger graph by combining an app-wide coroutine scope,
 * a reactive management listener, a management controller and a health logger builder. create()
 * stores the four providers; each get() resolves them and passes them to
 * ReaderManagementModule.INSTANCE.provideReaderManagementHandler, and a null result is rejected.
 */
package com.stripe.core.hardware.reactive.dagger;

import com.stripe.core.hardware.ReaderManagementController;
import com.stripe.core.hardware.reactive.management.ReactiveReaderManagementListener;
import com.stripe.core.hardware.reactive.management.ReaderManagementHandler;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The singleton scope is recorded only as metadata; get() itself builds a new handler each time it
 * runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.AppScope")
@DaggerGenerated
public final class ReaderManagementModule_ProvideReaderManagementHandlerFactory implements Factory<ReaderManagementHandler> {
  /**
   * Resolved only inside get(), so constructing this factory does not create the scope or any
   * other dependency.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider;

  private final Provider<ReaderManagementController> readerManagementControllerProvider;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public ReaderManagementModule_ProvideReaderManagementHandlerFactory(
      Provider<CoroutineScope> appScopeProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.appScopeProvider = appScopeProvider;
    this.reactiveReaderManagementListenerProvider = reactiveReaderManagementListenerProvider;
    this.readerManagementControllerProvider = readerManagementControllerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public ReaderManagementHandler get() {
    // Arguments are resolved in the order the module method declares them: scope, listener,
    // controller, health logger builder. An exception from any provider stops the call before the
    // handler exists.
    return provideReaderManagementHandler(appScopeProvider.get(), reactiveReaderManagementListenerProvider.get(), readerManagementControllerProvider.get(), healthLoggerBuilderProvider.get());
  }

  /**
   * Entry point for generated component code; it does no validation, so a null provider shows up
   * only when get() later dereferences it.
   */
  public static ReaderManagementModule_ProvideReaderManagementHandlerFactory create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new ReaderManagementModule_ProvideReaderManagementHandlerFactory(appScopeProvider, reactiveReaderManagementListenerProvider, readerManagementControllerProvider, healthLoggerBuilderProvider);
  }

  public static ReaderManagementHandler provideReaderManagementHandler(CoroutineScope appScope,
      ReactiveReaderManagementListener reactiveReaderManagementListener,
      ReaderManagementController readerManagementController,
      HealthLoggerBuilder healthLoggerBuilder) {
    // The static form lets callers that already hold the four dependencies skip the providers; a
    // null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ReaderManagementModule.INSTANCE.provideReaderManagementHandler(appScope, reactiveReaderManagementListener, readerManagementController, healthLoggerBuilder));
  }
}

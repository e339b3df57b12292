/*
 * Wires a DefaultConnectionTokenRepository from five inputs: a ConnectionTokenProvider, a
 * no-argument function returning a Long, an ExecutorService, a LoggerFactory and a fetch timeout
 * in milliseconds. get pulls each value from its Provider at call time and forwards them
 * unchanged, through the static provide method, to ConnectionTokenModule.INSTANCE. The static
 * method checks the result for null. Because the factory stores no instance, repeated get calls
 * produce repeated module calls.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ConnectionTokenManagement")
@DaggerGenerated
public final class ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory implements Factory<DefaultConnectionTokenRepository> {
  private final Provider<ConnectionTokenProvider> tokenProvider;

  /**
   * Yields a Kotlin Function0 returning a Long; the repository receives the function itself, not
   * one captured value, so it can read a new value each time it invokes it.
   */
  private final Provider<Function0<Long>> epochProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Supplies the timeout as a boxed Long, while the static provide method takes a primitive long.
   */
  private final Provider<Long> connectionTokenFetchTimeoutMsProvider;

  public ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory(
      Provider<ConnectionTokenProvider> tokenProvider, Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Long> connectionTokenFetchTimeoutMsProvider) {
    this.tokenProvider = tokenProvider;
    this.epochProvider = epochProvider;
    this.executorProvider = executorProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.connectionTokenFetchTimeoutMsProvider = connectionTokenFetchTimeoutMsProvider;
  }

  @Override
  public DefaultConnectionTokenRepository get() {
    // The boxed timeout is unboxed when passed to the long parameter, so a null from
    // connectionTokenFetchTimeoutMsProvider would throw a NullPointerException before the module
    // is reached.
    return provideDefaultConnectionTokenRepository(tokenProvider.get(), epochProvider.get(), executorProvider.get(), loggerFactoryProvider.get(), connectionTokenFetchTimeoutMsProvider.get());
  }

  public static ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory create(
      Provider<ConnectionTokenProvider> tokenProvider, Provider<Function0<Long>> epochProvider,
      Provider<ExecutorService> executorProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<Long> connectionTokenFetchTimeoutMsProvider) {
    return new ConnectionTokenModule_ProvideDefaultConnectionTokenRepositoryFactory(tokenProvider, epochProvider, executorProvider, loggerFactoryProvider, connectionTokenFetchTimeoutMsProvider);
  }

  public static DefaultConnectionTokenRepository provideDefaultConnectionTokenRepository(
      ConnectionTokenProvider tokenProvider, Function0<Long> epochProvider,
      ExecutorService executorProvider, LoggerFactory loggerFactory,
      long connectionTokenFetchTimeoutMs) {
    // The executorProvider parameter here is an ExecutorService, not a Provider, and is forwarded
    // as is; a null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConnectionTokenModule.INSTANCE.provideDefaultConnectionTokenRepository(tokenProvider, epochProvider, executorProvider, loggerFactory, connectionTokenFetchTimeoutMs));
  }
}

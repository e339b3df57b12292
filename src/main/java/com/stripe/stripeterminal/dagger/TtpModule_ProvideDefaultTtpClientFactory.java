/*
 * Builds the DefaultTtpClient from six inputs: an application Context, an inclusion flag,
 * PreFlightChecks, a CoroutineDispatcher, a LoggerFactory and an ErrorReporter. These are
 * forwarded through the static provideDefaultTtpClient to TtpModule. The Boolean flag is typically
 * bound by the companion isTtpAdapterIncluded factory under the IsTtpIncluded qualifier. Unlike
 * the TerminalModule factories, the static method returns the module's result without a null
 * check.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.cots.common.DefaultTtpClient;
import com.stripe.cots.common.compatibility.PreFlightChecks;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.ForApplication",
    "com.stripe.jvmcore.dagger.IsTtpIncluded",
    "com.stripe.jvmcore.dagger.IO"
})
@DaggerGenerated
public final class TtpModule_ProvideDefaultTtpClientFactory implements Factory<DefaultTtpClient> {
  private final TtpModule module;

  private final Provider<Context> applicationContextProvider;

  // Provider<Boolean> is unboxed to a primitive when get() passes it on, so a null from this
  // provider throws NullPointerException before the module is called.
  private final Provider<Boolean> isTtpIncludedProvider;

  private final Provider<PreFlightChecks> preFlightChecksProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public TtpModule_ProvideDefaultTtpClientFactory(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.isTtpIncludedProvider = isTtpIncludedProvider;
    this.preFlightChecksProvider = preFlightChecksProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DefaultTtpClient get() {
    // Arguments are evaluated left to right, so all six providers are resolved in parameter order
    // before the module runs. If an earlier provider throws, later ones are not touched.
    return provideDefaultTtpClient(module, applicationContextProvider.get(), isTtpIncludedProvider.get(), preFlightChecksProvider.get(), dispatcherProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  public static TtpModule_ProvideDefaultTtpClientFactory create(TtpModule module,
      Provider<Context> applicationContextProvider, Provider<Boolean> isTtpIncludedProvider,
      Provider<PreFlightChecks> preFlightChecksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LoggerFactory> loggerFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new TtpModule_ProvideDefaultTtpClientFactory(module, applicationContextProvider, isTtpIncludedProvider, preFlightChecksProvider, dispatcherProvider, loggerFactoryProvider, errorReporterProvider);
  }

  public static DefaultTtpClient provideDefaultTtpClient(TtpModule instance, Context context,
      boolean isTtpIncluded, PreFlightChecks preFlightChecks, CoroutineDispatcher dispatcher,
      LoggerFactory loggerFactory, ErrorReporter errorReporter) {
    // The module's return value passes through unchecked, so a null result would reach the caller
    // unchanged.
    return instance.provideDefaultTtpClient(context, isTtpIncluded, preFlightChecks, dispatcher, loggerFactory, errorReporter);
  }
}

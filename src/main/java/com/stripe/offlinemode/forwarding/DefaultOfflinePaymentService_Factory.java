/*
 * Builds a DefaultOfflinePaymentService from seven providers. These are a Moshi instance, an
 * OkHttpClient, a base URL provider, the offline config helper, a stage-scope health logger, a
 * trace logger and a log writer. The get method resolves all seven on each call and forwards them
 * in constructor order to newInstance. The static create method only captures the providers, and
 * newInstance builds the service directly from resolved values.
 */
package com.stripe.offlinemode.forwarding;

import com.squareup.moshi.Moshi;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.loggingmodels.TraceLogger;
import com.stripe.jvmcore.logwriter.LogWriter;
import com.stripe.jvmcore.restclient.RestClient;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.StageScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata means the factory itself adds no caching. The Mainland qualifier name
 * marks a dependency that must come from the binding registered under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Mainland")
@DaggerGenerated
public final class DefaultOfflinePaymentService_Factory implements Factory<DefaultOfflinePaymentService> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Unlike networkStatusProvider in the forwarding factory, this javax Provider is resolved here.
   * The service receives the RestClient.BaseUrlProvider value it yields, not the javax Provider
   * wrapping it.
   */
  private final Provider<RestClient.BaseUrlProvider> baseUrlProvider;

  private final Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  /**
   * Typed to StageScope, which keeps it distinct from the discrete and end-to-end loggers used
   * elsewhere in offline mode.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider;

  private final Provider<TraceLogger> traceLoggerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public DefaultOfflinePaymentService_Factory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> clientProvider, Provider<RestClient.BaseUrlProvider> baseUrlProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider,
      Provider<TraceLogger> traceLoggerProvider, Provider<LogWriter> logWriterProvider) {
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.loggerProvider = loggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public DefaultOfflinePaymentService get() {
    // All seven providers are resolved on each call, so two calls give two services. Each service
    // holds whatever instances the providers return at that moment.
    return newInstance(moshiProvider.get(), clientProvider.get(), baseUrlProvider.get(), offlineConfigHelperProvider.get(), loggerProvider.get(), traceLoggerProvider.get(), logWriterProvider.get());
  }

  /**
   * Stores the providers without resolving any of them. This is the entry point a component uses
   * to wire the binding.
   */
  public static DefaultOfflinePaymentService_Factory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> clientProvider, Provider<RestClient.BaseUrlProvider> baseUrlProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider,
      Provider<TraceLogger> traceLoggerProvider, Provider<LogWriter> logWriterProvider) {
    return new DefaultOfflinePaymentService_Factory(moshiProvider, clientProvider, baseUrlProvider, offlineConfigHelperProvider, loggerProvider, traceLoggerProvider, logWriterProvider);
  }

  /**
   * Parameter order mirrors the DefaultOfflinePaymentService constructor. Arguments are forwarded
   * as given, with no null checks.
   */
  public static DefaultOfflinePaymentService newInstance(Moshi moshi, OkHttpClient client,
      RestClient.BaseUrlProvider baseUrlProvider, OfflineConfigHelper offlineConfigHelper,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder> logger,
      TraceLogger traceLogger, LogWriter logWriter) {
    return new DefaultOfflinePaymentService(moshi, client, baseUrlProvider, offlineConfigHelper, logger, traceLogger, logWriter);
  }
}

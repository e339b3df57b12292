/*
 * Supplies an AidlConnectionListener by passing a LoggerFactory to the module's
 * provideAidlConnectionListener$handoffclient_publish method. The LoggerFactory is pulled from its
 * provider each time get() runs. get() and the static helper share one path, so a caller that
 * already holds a LoggerFactory can skip the provider. A null result from the module is rejected
 * with a NullPointerException rather than handed on.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records Singleton scope for this binding. get() still calls the module on every invocation, so
 * any reuse of the listener depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory implements Factory<AidlConnectionListener> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlConnectionListener get() {
    return provideAidlConnectionListener$handoffclient_publish(module, loggerFactoryProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory(module, loggerFactoryProvider);
  }

  public static AidlConnectionListener provideAidlConnectionListener$handoffclient_publish(
      AppsOnDevicesHandoffClientModule module, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideAidlConnectionListener$handoffclient_publish(loggerFactory));
  }
}

/*
 * Supplies the AidlServers.Updater value from a Context by calling the module's
 * provideUpdaterServer$handoffclient_publish. The Context is read from its provider on each get().
 * The module's result must be non-null, otherwise a NullPointerException is thrown.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable scope lets the component share a value without promising a single instance, so
 * consumers must not rely on two received servers being the same object.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory implements Factory<AidlServers.Updater> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<Context> contextProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AidlServers.Updater get() {
    return provideUpdaterServer$handoffclient_publish(module, contextProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory(module, contextProvider);
  }

  public static AidlServers.Updater provideUpdaterServer$handoffclient_publish(
      AppsOnDevicesHandoffClientModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdaterServer$handoffclient_publish(context));
  }
}

/*
 * Builds UsbPlugAndPlayToastHelper objects from a Context and a CoroutinesDispatcherProvider, each
 * read from its Provider when get() runs. The qualifier metadata names Hilt's ApplicationContext,
 * which marks the Context binding used here. UsbPlugAndPlayController_Factory takes a Provider of
 * this helper, so how often helpers are built depends on how that Provider is wired.
 */
package com.fenvevo.merchant.reader.plugandplay;

import android.content.Context;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UsbPlugAndPlayToastHelper_Factory implements Factory<UsbPlugAndPlayToastHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public UsbPlugAndPlayToastHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UsbPlugAndPlayToastHelper get() {
    // The Context is resolved before the dispatcher provider, matching the order of the
    // constructor's parameters.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static UsbPlugAndPlayToastHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new UsbPlugAndPlayToastHelper_Factory(contextProvider, dispatcherProvider);
  }

  public static UsbPlugAndPlayToastHelper newInstance(Context context,
      CoroutinesDispatcherProvider dispatcher) {
    return new UsbPlugAndPlayToastHelper(context, dispatcher);
  }
}

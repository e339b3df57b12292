/*
 * Builds Utils.DeviceUuidFactory for Dagger from a Context obtained through a Provider at get()
 * time; no scope is recorded, so each call gives a new object.
 */
package com.fenvevo.merchant.reader.identitylib.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Hilt ApplicationContext qualifier means the component binds the application-level Context
 * here, not an Activity's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Utils_DeviceUuidFactory_Factory implements Factory<Utils.DeviceUuidFactory> {
  private final Provider<Context> contextProvider;

  public Utils_DeviceUuidFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Utils.DeviceUuidFactory get() {
    return newInstance(contextProvider.get());
  }

  public static Utils_DeviceUuidFactory_Factory create(Provider<Context> contextProvider) {
    return new Utils_DeviceUuidFactory_Factory(contextProvider);
  }

  public static Utils.DeviceUuidFactory newInstance(Context context) {
    return new Utils.DeviceUuidFactory(context);
  }
}

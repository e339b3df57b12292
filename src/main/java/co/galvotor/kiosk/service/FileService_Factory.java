/*
 * Builds FileService instances for Dagger from a Context provider; get() asks the provider for a
 * Context on each call and returns a new FileService, and this class keeps no instance of its own.
 */
package co.galvotor.kiosk.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding unscoped; the qualifier metadata says the injected
 * Context is the one bound under the Hilt ApplicationContext qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FileService_Factory implements Factory<FileService> {
  private final Provider<Context> contextProvider;

  public FileService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileService get() {
    return newInstance(contextProvider.get());
  }

  public static FileService_Factory create(Provider<Context> contextProvider) {
    return new FileService_Factory(contextProvider);
  }

  public static FileService newInstance(Context context) {
    return new FileService(context);
  }
}

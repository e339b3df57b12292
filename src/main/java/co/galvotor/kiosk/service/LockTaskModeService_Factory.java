/*
 * Supplies LockTaskModeService objects to Dagger: get() fetches a Context from the stored provider
 * and passes it to newInstance, so every call yields a fresh service.
 */
package co.galvotor.kiosk.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LockTaskModeService_Factory implements Factory<LockTaskModeService> {
  private final Provider<Context> contextProvider;

  public LockTaskModeService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LockTaskModeService get() {
    return newInstance(contextProvider.get());
  }

  public static LockTaskModeService_Factory create(Provider<Context> contextProvider) {
    return new LockTaskModeService_Factory(contextProvider);
  }

  /**
   * Static path that takes an already-resolved Context and skips the provider; get() delegates
   * here, so construction happens in one place.
   */
  public static LockTaskModeService newInstance(Context context) {
    return new LockTaskModeService(context);
  }
}

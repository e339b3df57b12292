/*
 * Builds SharedPreferences for Dagger by passing a Context to the companion
 * provideSharedPreferences of HiltBaseCommonModule. The factory keeps only the Context provider.
 * get() pulls a Context from it and hands it to the static provideSharedPreferences, which throws
 * if the module returns null.
 */
package com.fenvevo.base.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get() asks the module for preferences again. The recorded
 * qualifier is the application-context one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and skip the provider.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(HiltBaseCommonModule.Companion.provideSharedPreferences(context));
  }
}

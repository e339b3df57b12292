/*
 * Supplies an Optional sound player for injection: get() takes a Context from the held provider,
 * which is qualified as the application context, and passes it to the module's
 * provideTransactionSoundPlayer, rejecting a null result. The static create and provide methods
 * let a component build the factory or call the provision directly without an instance.
 */
package com.fenvevo.txresult.api.di.dagger;

import android.content.Context;

import com.fenvevo.txresult.api.AndroidTerminalTransactionSoundPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SoundPlayerModule_ProvideTransactionSoundPlayerFactory implements Factory<Optional<AndroidTerminalTransactionSoundPlayer>> {
  private final SoundPlayerModule module;

  private final Provider<Context> contextProvider;

  public SoundPlayerModule_ProvideTransactionSoundPlayerFactory(SoundPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Optional<AndroidTerminalTransactionSoundPlayer> get() {
    // A new Context is pulled and the module is asked again on every call; nothing is cached here.
    return provideTransactionSoundPlayer(module, contextProvider.get());
  }

  public static SoundPlayerModule_ProvideTransactionSoundPlayerFactory create(
      SoundPlayerModule module, Provider<Context> contextProvider) {
    return new SoundPlayerModule_ProvideTransactionSoundPlayerFactory(module, contextProvider);
  }

  public static Optional<AndroidTerminalTransactionSoundPlayer> provideTransactionSoundPlayer(
      SoundPlayerModule instance, Context context) {
    // A null from the module throws NullPointerException, so an absent player has to come back as
    // Optional.empty().
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionSoundPlayer(context));
  }
}

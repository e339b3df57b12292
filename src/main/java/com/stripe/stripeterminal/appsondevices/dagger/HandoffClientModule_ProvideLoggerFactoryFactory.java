/*
 * Supplies the LoggerFactory from HandoffClientModule with no other dependencies. create wraps the
 * module, and get delegates to the static method, which throws NullPointerException if the module
 * yields null.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get asks the module again, and whether the same LoggerFactory
 * comes back is up to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideLoggerFactoryFactory implements Factory<LoggerFactory> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideLoggerFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public LoggerFactory get() {
    return provideLoggerFactory(module);
  }

  public static HandoffClientModule_ProvideLoggerFactoryFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideLoggerFactoryFactory(module);
  }

  public static LoggerFactory provideLoggerFactory(HandoffClientModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLoggerFactory());
  }
}

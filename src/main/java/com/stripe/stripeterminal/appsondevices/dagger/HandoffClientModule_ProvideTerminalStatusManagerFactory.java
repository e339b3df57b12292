/*
 * Supplies the TerminalStatusManager from HandoffClientModule with no injected dependencies. get
 * delegates to the static method, which throws NullPointerException on a null module result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded here for the component, but this class calls the module on every get.
 * Sharing one manager, for example with the callback-listener factory that consumes a
 * TerminalStatusManager, therefore depends on component-level caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideTerminalStatusManagerFactory implements Factory<TerminalStatusManager> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideTerminalStatusManagerFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public TerminalStatusManager get() {
    return provideTerminalStatusManager(module);
  }

  public static HandoffClientModule_ProvideTerminalStatusManagerFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideTerminalStatusManagerFactory(module);
  }

  public static TerminalStatusManager provideTerminalStatusManager(HandoffClientModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTerminalStatusManager());
  }
}

/*
 * Supplies a HandoffRpcCallbackListener to the dependency graph by pulling a TerminalStatusManager
 * from its provider and passing it to HandoffClientModule. The graph obtains an instance through
 * create and then calls get, which resolves the status manager afresh on each call and delegates
 * to the static provide method. That static method can also be called directly with a manager
 * already in hand. A null result from the module fails at once with a NullPointerException from
 * checkNotNullFromProvides instead of reaching callers.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so each get from the graph returns whatever
 * the module produces on that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory implements Factory<HandoffRpcCallbackListener> {
  private final HandoffClientModule module;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  public HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory(HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.module = module;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public HandoffRpcCallbackListener get() {
    return provideHandoffRpcCallbackListener$terminalsdk_handoffclient(module, terminalStatusManagerProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory create(HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory(module, terminalStatusManagerProvider);
  }

  public static HandoffRpcCallbackListener provideHandoffRpcCallbackListener$terminalsdk_handoffclient(HandoffClientModule module, TerminalStatusManager terminalStatusManager) {
    return Preconditions.checkNotNullFromProvides(module.provideHandoffRpcCallbackListener$terminalsdk_handoffclient(terminalStatusManager));
  }
}

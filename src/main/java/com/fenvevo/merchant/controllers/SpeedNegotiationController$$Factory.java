/*
 * Toothpick factory that builds a SpeedNegotiationController from the Context in the given scope.
 * It then has the member injector fill the controller's remaining fields.
 */
package com.fenvevo.merchant.controllers;

import android.content.Context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpeedNegotiationController$$Factory implements Factory<SpeedNegotiationController> {

  public MemberInjector<SpeedNegotiationController> memberInjector = new SpeedNegotiationController$$MemberInjector();

  @Override
  public SpeedNegotiationController createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the Context and every later field lookup come
    // from the caller's scope.
    scope = getTargetScope(scope);
    Context context = (Context) scope.getInstance(Context.class);
    SpeedNegotiationController speedNegotiationController = new SpeedNegotiationController(context);
    memberInjector.inject(speedNegotiationController, scope);
    return speedNegotiationController;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}

/*
 * Creates a new UserModel for toothpick, giving it the rpcManager that the target scope returns
 * for rpcManager.class. It reports no scope or singleton annotation, and the target scope is the
 * scope passed in, unchanged.
 */
package com.fenvevo.merchant.Models;

import com.fenvevo.merchant.Network.rpcManager;

import p.a;

import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UserModel$$Factory implements a<UserModel> {
  @Override
  public UserModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    rpcManager manager = targetScope.a(rpcManager.class);
    return new UserModel(manager);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

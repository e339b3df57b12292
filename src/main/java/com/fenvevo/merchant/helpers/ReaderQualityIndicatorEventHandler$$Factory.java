/*
 * Creates a fresh ReaderQualityIndicatorEventHandler on every createInstance call and keeps it
 * unscoped: both annotation checks return false, and the target scope is whatever scope is passed
 * in.
 */
package com.fenvevo.merchant.helpers;

import p.a;

import toothpick.Scope;

/**
 * Factory for {@link com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler}.
 */
@SuppressWarnings("all")
public final class ReaderQualityIndicatorEventHandler$$Factory implements a<com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler createInstance(Scope scope) {
    // Each call returns a separate handler, so its started flag and recorded indicators are not
    // shared between callers that obtain it here.
    com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler readerQualityIndicatorEventHandler = new com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler();
    return readerQualityIndicatorEventHandler;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

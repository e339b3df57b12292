/*
 * Produces a new ToggleReceiptMapper on each get call by resolving an Android Context from its
 * provider and passing it to the constructor. newInstance does the same construction for a caller
 * that already holds a Context.
 */
package com.fenvevo.merchant.reader.ui.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleReceiptMapper_Factory implements Factory<ToggleReceiptMapper> {
  /**
   * Read only inside get, so the factory holds this provider reference but never a Context of its
   * own.
   */
  private final Provider<Context> contextProvider;

  public ToggleReceiptMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToggleReceiptMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ToggleReceiptMapper_Factory create(Provider<Context> contextProvider) {
    return new ToggleReceiptMapper_Factory(contextProvider);
  }

  public static ToggleReceiptMapper newInstance(Context context) {
    return new ToggleReceiptMapper(context);
  }
}

/*
 * Supplies the SerialSupplier binding from
 * HandoffClientModule.provideSerialSupplier$handoffclient_publish. get() and the static helper
 * share one path that rejects a null result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.device.SerialSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded only as metadata here. The factory caches nothing, so every get() call
 * reaches the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HandoffClientModule_ProvideSerialSupplier$handoffclient_publishFactory implements Factory<SerialSupplier> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideSerialSupplier$handoffclient_publishFactory(
      HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public SerialSupplier get() {
    // Delegating to the static method keeps a single code path, and with it the null check, for
    // both instance and static callers.
    return provideSerialSupplier$handoffclient_publish(module);
  }

  public static HandoffClientModule_ProvideSerialSupplier$handoffclient_publishFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideSerialSupplier$handoffclient_publishFactory(module);
  }

  public static SerialSupplier provideSerialSupplier$handoffclient_publish(
      HandoffClientModule module) {
    // A null SerialSupplier throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSerialSupplier$handoffclient_publish());
  }
}

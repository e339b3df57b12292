/*
 * Supplies the flush delay, a named long, to Dagger. The static provideFlushDelay reads it from
 * the JvmCoreLogModule singleton, get() forwards to it, and create() returns one shared stateless
 * factory from InstanceHolder.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JvmCoreLogModule_ProvideFlushDelayFactory implements Factory<Long> {
  @Override
  public Long get() {
    // The primitive long is autoboxed to Long to fit Factory<Long>; no null check is needed
    // because a primitive cannot be null.
    return provideFlushDelay();
  }

  public static JvmCoreLogModule_ProvideFlushDelayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideFlushDelay() {
    return JvmCoreLogModule.INSTANCE.provideFlushDelay();
  }

  public static final class InstanceHolder {
    private static final JvmCoreLogModule_ProvideFlushDelayFactory INSTANCE = new JvmCoreLogModule_ProvideFlushDelayFactory();

    private InstanceHolder() {}
  }
}

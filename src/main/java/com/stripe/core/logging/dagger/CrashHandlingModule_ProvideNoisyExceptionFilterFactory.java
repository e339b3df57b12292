/*
 * Exposes CrashHandlingModule's NoisyExceptionFilter as a Dagger binding with no inputs, through
 * one shared factory that asks the module again on each get().
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.NoisyExceptionFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrashHandlingModule_ProvideNoisyExceptionFilterFactory implements Factory<NoisyExceptionFilter> {
  @Override
  public NoisyExceptionFilter get() {
    return provideNoisyExceptionFilter();
  }

  public static CrashHandlingModule_ProvideNoisyExceptionFilterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoisyExceptionFilter provideNoisyExceptionFilter() {
    // Throws a NullPointerException if the module returns null, so the binding never yields null.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideNoisyExceptionFilter());
  }

  /**
   * The nested holder creates the shared factory only when create() first touches it.
   */
  public static final class InstanceHolder {
    private static final CrashHandlingModule_ProvideNoisyExceptionFilterFactory INSTANCE = new CrashHandlingModule_ProvideNoisyExceptionFilterFactory();

    private InstanceHolder() {}
  }
}

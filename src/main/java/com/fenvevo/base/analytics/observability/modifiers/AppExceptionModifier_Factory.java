/*
 * Supplies AppExceptionModifier instances to Dagger; the modifier takes no dependencies, so one
 * shared factory instance serves every caller.
 */
package com.fenvevo.base.analytics.observability.modifiers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppExceptionModifier_Factory implements Factory<AppExceptionModifier> {
  @Override
  public AppExceptionModifier get() {
    return newInstance();
  }

  public static AppExceptionModifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppExceptionModifier newInstance() {
    return new AppExceptionModifier();
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so the JVM creates it only when create() first touches
     * InstanceHolder, and the class-initialisation rules make that happen once.
     */
    private static final AppExceptionModifier_Factory INSTANCE = new AppExceptionModifier_Factory();

    private InstanceHolder() {
    }
  }
}

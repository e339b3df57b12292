/*
 * Supplies AccessibilityModeCheck by calling providesAccessibilityHelper on the module instance
 * passed in at create() time, rather than on a shared singleton module. A null result becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.AccessibilityModeCheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable lets the holder of this factory cache the result, but caching is not promised. get()
 * itself calls the module on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory implements Factory<AccessibilityModeCheck> {
  private final AccessibilityModeCheckModule module;

  public AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory(
      AccessibilityModeCheckModule module) {
    this.module = module;
  }

  @Override
  public AccessibilityModeCheck get() {
    return providesAccessibilityHelper(module);
  }

  public static AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory create(
      AccessibilityModeCheckModule module) {
    return new AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory(module);
  }

  public static AccessibilityModeCheck providesAccessibilityHelper(
      AccessibilityModeCheckModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccessibilityHelper());
  }
}

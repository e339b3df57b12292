/*
 * Supplies the set of AccessibilityListenerWrapper objects by calling the set-providing method on
 * the AccessibilityListenerModule singleton. A null result is rejected through
 * checkNotNullFromProvides. The factory has no inputs and no state, so one shared factory serves
 * every create() call. The empty ScopeMetadata records no scope, so each get() asks the module
 * again.
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory implements Factory<Set<AccessibilityListenerWrapper>> {
  @Override
  public Set<AccessibilityListenerWrapper> get() {
    return providesAccessibilityListenerSet$accessibility_release();
  }

  public static AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Set<AccessibilityListenerWrapper> providesAccessibilityListenerSet$accessibility_release(
      ) {
    return Preconditions.checkNotNullFromProvides(AccessibilityListenerModule.INSTANCE.providesAccessibilityListenerSet$accessibility_release());
  }

  // The JVM initialises this holder on the first create() call, so the shared factory exists only
  // once it is needed.
  public static final class InstanceHolder {
    private static final AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory INSTANCE = new AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the AccessibilityListenerRegistry by reading the current set of
 * AccessibilityListenerWrapper objects from its provider and passing it to the matching method on
 * the AccessibilityListenerModule singleton. Both get() and the static method go through
 * checkNotNullFromProvides, so a null registry from the module fails at once with a
 * NullPointerException instead of reaching callers. The set is read on each get(), so the registry
 * gets whatever that provider returns at that moment.
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.AccessibilityListenerRegistry;
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory implements Factory<AccessibilityListenerRegistry> {
  private final Provider<Set<AccessibilityListenerWrapper>> listenersProvider;

  public AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory(
      Provider<Set<AccessibilityListenerWrapper>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public AccessibilityListenerRegistry get() {
    return provideAccessibilityListenerRegistry$accessibility_release(listenersProvider.get());
  }

  public static AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory create(
      Provider<Set<AccessibilityListenerWrapper>> listenersProvider) {
    return new AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory(listenersProvider);
  }

  public static AccessibilityListenerRegistry provideAccessibilityListenerRegistry$accessibility_release(
      Set<AccessibilityListenerWrapper> listeners) {
    // Callers that already hold a set can build the registry without a provider, and the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(AccessibilityListenerModule.INSTANCE.provideAccessibilityListenerRegistry$accessibility_release(listeners));
  }
}

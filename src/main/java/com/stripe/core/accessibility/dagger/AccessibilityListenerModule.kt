/*
 * Wires up a single AccessibilityListenerRegistryImpl instance, which Dagger builds from the
 * multibound set of AccessibilityListenerWrapper and then exposes as both
 * AccessibilityListenerRegistry and AccessibilityListenerWrapper. The two @Binds entries point at
 * the @Singleton provider, so every injection site shares that one registry.
 */
package com.stripe.core.accessibility.dagger

import com.stripe.core.accessibility.AccessibilityListenerRegistry
import com.stripe.core.accessibility.AccessibilityListenerRegistryImpl
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import javax.inject.Singleton

@Module(includes = [AccessibilityListenerModule.Bindings::class])
internal object AccessibilityListenerModule {
    @Module
    internal abstract class Bindings {
        @Binds
        internal abstract fun bindRegistryAsRegistry(
            registry: AccessibilityListenerRegistryImpl
        ): AccessibilityListenerRegistry

        @Binds
        internal abstract fun bindRegistryAsMainWrapper(
            registry: AccessibilityListenerRegistryImpl
        ): AccessibilityListenerWrapper
    }

    @Provides
    @Singleton
    internal fun provideAccessibilityListenerRegistry(
        listeners: @JvmSuppressWildcards Set<AccessibilityListenerWrapper>,
    ): AccessibilityListenerRegistryImpl {
        return AccessibilityListenerRegistryImpl(listeners)
    }

    /**
     * Adds no elements, but it declares the set, so Dagger can still inject it when no other
     * module contributes a wrapper.
     */
    @Provides
    @ElementsIntoSet
    internal fun providesAccessibilityListenerSet(): Set<AccessibilityListenerWrapper> {
        return emptySet()
    }
}

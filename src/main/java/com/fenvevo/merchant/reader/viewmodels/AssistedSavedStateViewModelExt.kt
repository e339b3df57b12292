/*
 * Builds a lazily created view model scoped to the fragment, where the caller's lambda constructs
 * it from a SavedStateHandle seeded with the fragment's arguments. The lambdas below only describe
 * how to find the store, extras and factory, and none of them run until the returned Lazy is first
 * read.
 */
package com.fenvevo.merchant.reader.viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

inline fun <reified T : ViewModel> Fragment.assistedSavedStateViewModels(
    noinline body: (handle: SavedStateHandle) -> T,
): Lazy<T> {
    // The factory ignores key and modelClass and returns whatever body builds, so body must
    // produce a T.
    val factoryProducer: () -> ViewModelProvider.Factory = {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = body(handle) as T
        }
    }

    val ownerProducer: () -> ViewModelStoreOwner = { this }

    // Resolved once on first use, then shared by the store and extras producers.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    val storeProducer = { owner.viewModelStore }
    // Falls back to empty extras when the owner provides no defaults
    val extrasProducer = {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
    return createViewModelLazy(
        T::class,
        storeProducer,
        extrasProducer,
        factoryProducer,
    )
}

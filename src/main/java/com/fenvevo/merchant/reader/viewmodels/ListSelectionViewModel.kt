/*
 * View model for a list selection screen that reads a Screen from its SavedStateHandle; the nested
 * Factory, made by the Dagger assisted factory, builds it around the handle it is given.
 */
package com.fenvevo.merchant.reader.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.fenvevo.base.network.serverdriven.cube.model.Screen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Part of server driven UI toolkit.
 *
 * Exposes the screen data passed in through the saved state.
 */
class ListSelectionViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Read once at construction; null when nothing is stored under this key, for example when the
     * default arguments lack it.
     */
    val screenData = savedStateHandle.get<Screen>("SCREEN_DATA_ARG")

    class Factory @AssistedInject constructor(
        @Assisted owner: SavedStateRegistryOwner,
        @Assisted defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // Ignores key and modelClass and always builds this class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = ListSelectionViewModel(handle) as T
    }

    @AssistedFactory
    fun interface ListSelectionViewModelFactory {
        fun create(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ): Factory
    }
}

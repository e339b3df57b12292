/*
 * Exposes the arguments of a failed-transaction screen as values read once from the
 * SavedStateHandle when the view model is built. Dagger assisted injection creates a Factory bound
 * to a SavedStateRegistryOwner and an optional Bundle of default arguments. The framework then
 * calls create with a handle seeded from those defaults, and create passes that handle to the view
 * model.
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

internal class TxFailedViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val screenData: Screen? = savedStateHandle["SCREEN_DATA_ARG"]
    val errorMessage: String? = savedStateHandle["ERROR_MESSAGE_ARG"]
    /**
     * An absent integer key falls back to 0, and an absent spinner flag to false, so a missing
     * argument reads the same as an explicit 0 or false.
     */
    val errorCode: Int = savedStateHandle["ERROR_CODE_ARG"] ?: 0
    val screenTitleRes: Int = savedStateHandle["SCREEN_TITLE_RES_ARG"] ?: 0
    val firstErrorMessageRes: Int = savedStateHandle["FIRST_ERROR_MESSAGE_RES_ARG"] ?: 0
    val secondErrorMessageRes: Int = savedStateHandle["SECOND_ERROR_MESSAGE_RES_ARG"] ?: 0
    val screenType: ScreenType? = savedStateHandle["SCREEN_TYPE_ARG"]
    val showSpinner: Boolean = savedStateHandle["ERROR_SHOW_SPINNER_ARG"] ?: false

    class Factory @AssistedInject constructor(
        @Assisted owner: SavedStateRegistryOwner,
        @Assisted args: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, args) {

        /**
         * create ignores modelClass and always returns a TxFailedViewModel, which is why the cast
         * is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        public override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = TxFailedViewModel(handle) as T
    }

    enum class ScreenType {
        STATIC_GENERIC_CANCEL,
        STATIC_POLL,
        STATIC_READER_ERROR,
        STATIC_OTHER,
        STATIC_WAIT_FOR_SERVER_CANCEL,
        DYNAMIC,
        UPDATE
    }

    @AssistedFactory
    interface TxFailedViewModelAssistedFactory {
        fun create(owner: SavedStateRegistryOwner, args: Bundle?): Factory
    }
}

/*
 * Holds the state of the current server-driven card reader payment page in a SavedStateHandle so
 * it can outlive process recreation. screenRef and cardReaderPaymentFlowState read and write the
 * handle on every access through their delegates, while the two Boolean flags are plain fields.
 * The nested Factory comes from the Dagger assisted factory, which supplies an owner and default
 * arguments, and it builds the view model around the handle it receives.
 */
package com.fenvevo.merchant.reader.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.fenvevo.merchant.reader.serverdriven.CardReaderPaymentFlowState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Keeps tabs on the current server driven page. Think of this as the local data source.
 */
internal class CardReaderPaymentAPIDrivenPageViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Keys in the handle; the delegates use these instead of the property names.
     */
    companion object {
        private const val SCREEN_REF = "SCREEN_REF"
        private const val ADD_TO_BACKSTACK = "ADD_TO_BACKSTACK"
        private const val CARD_READER_PAYMENT_FLOW_STATE = "CARD_READER_PAYMENT_FLOW_STATE"
        private const val WENT_TO_BACKGROUND = "WENT_TO_BACKGROUND"
    }

    private val screenRefDelegate = ScreenRefSavedStateDelegate(
        SCREEN_REF,
        handle = savedStateHandle
    )
    private val cardReaderPaymentFlowStateDelegate = CardReaderPaymentFlowStateSavedStateDelegate(
        CARD_READER_PAYMENT_FLOW_STATE,
        handle = savedStateHandle
    )

    var screenRef: String? by screenRefDelegate
    var cardReaderPaymentFlowState: CardReaderPaymentFlowState? by cardReaderPaymentFlowStateDelegate
    /**
     * Read from the handle only at construction, defaulting to false when the key is absent; later
     * assignments change only this field.
     */
    var addToBackStack: Boolean = (savedStateHandle.get<Boolean>(ADD_TO_BACKSTACK) ?: false)
    var wentToBackgroundDuringPayment: Boolean = savedStateHandle.get<Boolean>(WENT_TO_BACKGROUND) ?: false

    @AssistedFactory
    fun interface CardReaderPaymentAPIDrivenPageViewModelAssistedFactory {

        fun create(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ): Factory
    }

    class Factory @AssistedInject constructor(
        @Assisted owner: SavedStateRegistryOwner,
        @Assisted defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Key and modelClass are not checked, so this factory only fits this view model class.
            return CardReaderPaymentAPIDrivenPageViewModel(handle) as T
        }
    }

}

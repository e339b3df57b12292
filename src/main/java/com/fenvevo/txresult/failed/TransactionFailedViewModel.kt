/*
 * Holds the state and one-shot effects of the transaction failed screen. updateScreenData maps the
 * incoming screen data into uiState and may queue a sound effect on a channel. onAnimationPlayed
 * clears the animation afterwards. Button clicks are forwarded to TxResultApi as failed-action
 * events. The nested factory builds the view model from injected dependencies.
 */
package com.fenvevo.txresult.failed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenvevo.android.logging.Log
import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.TxResultScreenEvent
import com.fenvevo.txresult.api.model.ButtonAction
import com.fenvevo.txresult.api.model.ErrorSoundType
import com.fenvevo.txresult.api.model.TransactionFailedScreenData
import com.fenvevo.txresult.failed.model.TransactionFailedUiState
import com.fenvevo.txresult.failed.model.toIconAnimation
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TransactionFailedViewModel(
    private val txResultApi: TxResultApi,
    private val coffeeshopApi: Optional<Any>,
) : ViewModel() {

    /**
     * Ignores modelClass and always returns this view model cast to T, so it must only be
     * requested for TransactionFailedViewModel.
     */
    class TransactionFailedViewModelFactory @Inject constructor(
        private val txResultApi: TxResultApi,
        private val coffeeshopApi: Optional<Any>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TransactionFailedViewModel(
                txResultApi = txResultApi,
                coffeeshopApi = coffeeshopApi,
            ) as T
        }
    }

    /**
     * Stays at the default TransactionFailedUiState until updateScreenData supplies data.
     */
    private val _uiState: MutableStateFlow<TransactionFailedUiState> = MutableStateFlow(TransactionFailedUiState())
    val uiState: StateFlow<TransactionFailedUiState> = _uiState.asStateFlow()

    /**
     * The default capacity makes send suspend until a collector receives. receiveAsFlow hands each
     * effect to one collector once, unlike the replayed uiState.
     */
    private val _effect = Channel<Effect>()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /**
     * Returns the launched Job so a caller can await or cancel the event dispatch.
     */
    fun buttonClicked(buttonAction: ButtonAction): Job = viewModelScope.launch {
        // A provided coffeeshop integration cannot be handled here.
        if (coffeeshopApi.getOrNull() != null) {
            throw ClassCastException()
        }
        txResultApi.sendEvent(TxResultScreenEvent.TxFailedActionEvent(buttonAction))
    }

    fun onAnimationPlayed() {
        // Clearing the animation means a collector that reads the state again does not start it a
        // second time.
        updateUiState { it.copy(animation = null) }
    }

    override fun onCleared() {
        viewModelScope.launch {
            // A provided coffeeshop integration cannot be handled here.
            if (coffeeshopApi.getOrNull() != null) {
                throw ClassCastException()
            }
        }
        super.onCleared()
    }

    private fun updateUiState(reducer: (TransactionFailedUiState) -> TransactionFailedUiState) {
        // update applies the reducer atomically and retries it if the state changed concurrently.
        _uiState.update(reducer)
    }

    /**
     * Updates ui state according to provided screen data.
     */
    fun updateScreenData(screenData: TransactionFailedScreenData?) {
        // Missing data leaves the current state unchanged and plays no sound.
        if (screenData == null) {
            Log.w("No transaction failed screen data provided!")
            return
        }

        // A null totalAmount stays null in the state instead of being formatted.
        val formattedAmount = screenData.totalAmount?.let { amount ->
            LocalMoneyFormatUtils.formatAmount(amount, screenData.currency)
        }
        // Only these fields are replaced; any other fields keep their previous values.
        updateUiState {
            it.copy(
                animation = screenData.iconType.toIconAnimation(),
                totalAmount = formattedAmount,
                title = screenData.errorTitle,
                description = screenData.errorDescription,
                primaryAction = screenData.primaryAction,
                secondaryAction = screenData.secondaryAction,
            )
        }
        // Without a sound type, no effect is sent.
        screenData.errorSoundType?.let { soundType ->
            playSoundEffect(soundType)
        }
    }

    private fun playSoundEffect(soundType: ErrorSoundType) {
        // Launched in a coroutine because send suspends until the effect is collected.
        viewModelScope.launch {
            // Only CANCELLED picks the cancelled sound; every other sound type maps to
            // PlayFailedSound.
            val effect: Effect = when (soundType) {
                ErrorSoundType.CANCELLED -> Effect.PlayCancelledSound
                else -> Effect.PlayFailedSound
            }
            _effect.send(effect)
        }
    }

    sealed class Effect {
        data object PlayCancelledSound : Effect()

        data object PlayFailedSound : Effect()
    }
}

/*
 * Backs a successful-transaction screen by reading its screen data from the SavedStateHandle,
 * turning a result timer into a Close event, and logging a receipt event to the fiscalization
 * journal. A boolean state flow gates the timer: while it is true, runTxResultTimer is collected.
 * stopScreenTimer sets the flag to false, and transformLatest then cancels the running timer
 * collection.
 */
package com.fenvevo.merchant.reader.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvevo.base.network.serverdriven.cube.model.Screen
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.merchant.reader.txresult.domain.usecase.RunTxResultTimerUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class TxSuccessViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val logNoOriginalReceiptPrintedEventUseCase: LogNoOriginalReceiptPrintedEventUseCase,
    private val runTxResultTimer: RunTxResultTimerUseCase
) : ViewModel() {

    private val isScreenTimerActive = MutableStateFlow(true)
    /**
     * Callers set this before calling handleFiscalizationEventJournal, and the launched coroutine
     * reads whatever value it holds when it runs.
     */
    var isPrintingSuccessful = false

    // Emits Close once the result timer counts down to zero, while the timer is active
    val txScreenEventFlow: SharedFlow<TxScreenEvent> = isScreenTimerActive
        .transformLatest { isActive ->
            if (isActive) {
                emitAll(
                    runTxResultTimer()
                        .mapNotNull { time ->
                            if (time == 0) TxScreenEvent.Close else null
                        }
                )
            } else {
                // This branch emits nothing and ends at once, because the new false value has
                // already cancelled the earlier timer collection.
                emitAll(emptyFlow())
            }
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000))

    val screenData: Screen? = savedStateHandle["SCREEN_DATA_ARG"]

    fun handleFiscalizationEventJournal(currentSaleId: String?, transactionCode: String?) {
        viewModelScope.launch {
            logNoOriginalReceiptPrintedEventUseCase(
                isPrintingSuccessful = isPrintingSuccessful,
                saleId = currentSaleId.orEmpty(),
                transactionCode = transactionCode.orEmpty()
            )
        }
    }

    fun stopScreenTimer() {
        isScreenTimerActive.value = false
    }

    @AssistedFactory
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TxSuccessViewModel
    }
}

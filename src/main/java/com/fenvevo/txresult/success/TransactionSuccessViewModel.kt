/*
 * Drives the transaction success screen. updateScreenData turns the incoming screen data into a
 * TransactionSuccessUiState with the formatted total, cash, tip and button availability, and can
 * start a once-per-second countdown that dismisses the screen when it runs out. Printer setup,
 * receipt printing and gift-card printing collect their use-case results and fold them into
 * isPrinterReady, isPrinterBusy, the done button and an error notification. Navigation and
 * dismissal leave through txResultApi events, and Bluetooth permission requests reach the UI
 * through the events channel. updateScreenData must first run with non-null data, because the
 * printing and cash/tip code read the lateinit screen data, and each print or navigation action
 * cancels the countdown so the screen is not dismissed underneath it.
 */
package com.fenvevo.txresult.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.core.validatorsformatters.currency.BigDecimalUtils
import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.loyalty.usecase.GetLoyaltySchemeUseCase
import com.fenvevo.loyalty.usecase.GetLoyaltySignUpUrlUseCase
import com.fenvevo.loyalty.usecase.IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.print.contract.model.FailureReason
import com.fenvevo.receipt.contract.CurrentSaleProvider
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase
import com.fenvevo.txresult.R
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.TxResultScreenEvent
import com.fenvevo.txresult.api.model.AdditionalTransactionDetails
import com.fenvevo.txresult.api.model.CashAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.CashCftAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.TipAdditionalTransactionDetails
import com.fenvevo.txresult.api.model.TransactionSuccessScreenData
import com.fenvevo.txresult.success.model.ButtonLayout
import com.fenvevo.txresult.success.model.CashInfo
import com.fenvevo.txresult.success.model.DoneButtonInfo
import com.fenvevo.txresult.success.model.LoyaltyInfo
import com.fenvevo.txresult.success.model.TipInfo
import com.fenvevo.txresult.success.model.TransactionSuccessNotification
import com.fenvevo.txresult.success.model.TransactionSuccessUiEvent
import com.fenvevo.txresult.success.model.TransactionSuccessUiState
import com.fenvevo.txresult.usecase.GetSuccessScreenTimeoutMillisUseCase
import com.fenvevo.txresult.usecase.OpenDrawerIfNeededUseCase
import com.fenvevo.txresult.usecase.PrintGiftCardsUseCase
import com.fenvevo.txresult.usecase.PrintReceiptUseCase
import com.fenvevo.txresult.usecase.SetupPrintingUseCase
import java.math.BigDecimal
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Holds screen state in one StateFlow that every method changes through update, so each change is
 * an atomic copy of the previous state. The constructor is called only by the nested factory,
 * which passes each dependency through unchanged.
 */
internal class TransactionSuccessViewModel(
    private val txResultApi: TxResultApi,
    private val setupPrintingUseCase: SetupPrintingUseCase,
    private val printReceiptUseCase: PrintReceiptUseCase,
    private val printGiftCardsUseCase: PrintGiftCardsUseCase,
    private val failureReasonStringMapper: FailureReasonStringMapper,
    private val getSuccessScreenTimeoutMillisUseCase: GetSuccessScreenTimeoutMillisUseCase,
    private val receiptQrCodeAvailableUseCase: ReceiptQrCodeAvailableUseCase,
    private val logNoOriginalReceiptPrintedEventUseCase: LogNoOriginalReceiptPrintedEventUseCase,
    private val userDetailsProvider: UserDetailsProvider,
    private val currentSaleProvider: CurrentSaleProvider,
    private val resourceProvider: ResourceProvider,
    private val isLoyaltyOnCheckoutSuccessScreenEnabledUseCase: IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase,
    private val getLoyaltySchemeUseCase: GetLoyaltySchemeUseCase,
    private val getLoyaltySignUpUrlUseCase: GetLoyaltySignUpUrlUseCase,
    private val coffeeshopApi: Optional<Any>,
    private val openDrawerIfNeededUseCase: OpenDrawerIfNeededUseCase,
) : ViewModel() {

    companion object {
        /**
         * Delay between two countdown ticks, so each emitted value is one second after the
         * previous one.
         */
        private const val COUNTDOWN_INTERVAL_MILLIS = 1000L
    }

    /**
     * The single running countdown. Each starter cancels the previous one first, and each print or
     * navigation action cancels it and sets it to null, so at most one ticker can call dismiss.
     */
    private var countDownJob: Job? = null

    /**
     * Set only when a receipt print reports Done or the send-receipt screen is opened.
     * handleFiscalizationEventJournal passes it on when it logs the event.
     */
    private var isPrintingSuccessful = false

    /**
     * Assigned only by updateScreenData with non-null data. Reading it earlier throws
     * UninitializedPropertyAccessException, except in handleFiscalizationEventJournal, which
     * checks isInitialized first.
     */
    private lateinit var transactionSuccessScreenData: TransactionSuccessScreenData

    /**
     * Starts from a default state until updateScreenData fills it. The UI observes the read-only
     * view exposed below.
     */
    private val _uiState: MutableStateFlow<TransactionSuccessUiState> =
        MutableStateFlow(TransactionSuccessUiState())
    val uiState = _uiState.asStateFlow()

    // whether printing should be set up automatically
    private val _shouldAutoPrintFlow = MutableStateFlow(true)
    /**
     * A rendezvous channel has no buffer, so send suspends until a collector of events takes the
     * value. A screen that is not collecting holds up the sender instead of losing the event.
     */
    private val _eventChannel: Channel<TransactionSuccessUiEvent> = Channel(Channel.RENDEZVOUS)
    val events: Flow<TransactionSuccessUiEvent> = _eventChannel.receiveAsFlow()

    /**
     * A cold flow, so the timeout is read again and the count restarts from 1 on each collection.
     * Example: a timeout of 5500 ms gives 5 whole seconds, so it emits 1, 2, 3, 4, 5 one second
     * apart and then null, about five seconds after the start.
     */
    private val tickerFlow = flow<Int?> {
        // inWholeSeconds truncates, so a timeout under 1000 ms gives 0. The loop below is then
        // empty, and null, which means dismiss, is emitted at once.
        val totalCountdownSeconds =
            getSuccessScreenTimeoutMillisUseCase().milliseconds.inWholeSeconds.toInt()
        for (countdown in 1..totalCountdownSeconds) {
            emit(countdown)
            delay(COUNTDOWN_INTERVAL_MILLIS)
        }
        // Null marks the end of the countdown. startScreenTimeout reacts to it by dismissing the
        // screen.
        emit(null)
    }

    /**
     * Requires transactionSuccessScreenData to be set, because the amounts are formatted in its
     * currency. Returns null for any details that are neither cash nor cash-CFT, and also when the
     * relevant cash amount compares equal to zero.
     */
    private fun asCashInfo(additionalDetails: AdditionalTransactionDetails?) = when (additionalDetails) {
        is CashAdditionalTransactionDetails ->
            if (BigDecimalUtils.compareTo(additionalDetails.cashPaid, BigDecimal.ZERO) != 0) {
                // Example: cashPaid 20.00 and cashBack 3.50 produce both amounts formatted in the
                // screen currency, with cashBack shown as the change.
                CashInfo.CashPaymentInfo(
                    cashPaid = LocalMoneyFormatUtils.formatAmount(
                        additionalDetails.cashPaid,
                        transactionSuccessScreenData.currency,
                    ),
                    change = LocalMoneyFormatUtils.formatAmount(
                        additionalDetails.cashBack,
                        transactionSuccessScreenData.currency,
                    ),
                )
            } else {
                null
            }

        is CashCftAdditionalTransactionDetails ->
            if (BigDecimalUtils.compareTo(additionalDetails.cashReturned, BigDecimal.ZERO) != 0) {
                CashInfo.CFTCashInfo
            } else {
                null
            }

        else -> null
    }

    /**
     * Produces a TipInfo only when the details are tip details. A safe cast turns any other type,
     * or null, into null, so no tip section is shown.
     */
    private fun asTipInfo(additionalDetails: AdditionalTransactionDetails?) =
        (additionalDetails as? TipAdditionalTransactionDetails)
            ?.let { TipInfo(LocalMoneyFormatUtils.formatAmount(it.tipAmount, transactionSuccessScreenData.currency)) }

    private fun getButtonLayoutForUiState(): ButtonLayout =
        if (isLoyaltyOnCheckoutSuccessScreenEnabledUseCase()) {
            ButtonLayout.FROM_XML
        } else {
            ButtonLayout.FROM_XML
        }

    private fun getLoyaltyInfoForUiState(): LoyaltyInfo =
        if (isLoyaltyOnCheckoutSuccessScreenEnabledUseCase()) {
            LoyaltyInfo.NotEnabled
        } else {
            LoyaltyInfo.NotEnabled
        }

    /**
     * Each tick writes the second count into the done button's progress. If doneButtonInfo is
     * null, the tick leaves it null and changes nothing, and the final null tick calls dismiss.
     */
    private fun startScreenTimeout() {
        // Cancelling first keeps a repeated call from running two tickers that would each dismiss
        // the screen.
        countDownJob?.cancel()
        countDownJob = tickerFlow
            .onEach { seconds ->
                if (seconds == null) {
                    dismiss()
                } else {
                    _uiState.update { state ->
                        state.copy(
                            doneButtonInfo = state.doneButtonInfo?.copy(progress = seconds),
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Lets callers write the new state as a copy expression on the current state, run inside the
     * same atomic update.
     */
    private fun updateUiState(reducer: TransactionSuccessUiState.() -> TransactionSuccessUiState) {
        _uiState.update { it.reducer() }
    }

    /**
     * Suspends because the permission branch sends on the rendezvous channel. The countdown is
     * stopped first, so an error never auto-dismisses while the user is looking at it.
     */
    private suspend fun updateUiStateForPrinterError(printerError: PrintReceiptUseCase.PrinterError) {
        countDownJob?.cancel()
        countDownJob = null
        // Clears any earlier notification and marks the done button as not dismissed by the user,
        // before the branch below sets the new outcome.
        _uiState.update { state ->
            state.copy(
                notification = null,
                doneButtonInfo = state.doneButtonInfo?.copy(userDismissed = false),
            )
        }

        // The when is exhaustive over the error types shown. Each branch except the permission one
        // shows a print-titled notification and disables the done button.
        when (printerError) {
            // No notification is shown here. The UI must collect events for the permission request
            // to be delivered, and this call waits until it is.
            PrintReceiptUseCase.PrinterError.RequiresPermission -> {
                _eventChannel.send(TransactionSuccessUiEvent.RequestBluetoothPermissionEvent)
            }

            // This branch and the next two differ only in the message resource. The mapper is
            // needed only for PrintJobFailed, whose text depends on its reason.
            PrintReceiptUseCase.PrinterError.InsufficientTransactionData -> {
                _uiState.update { state ->
                    state.copy(
                        notification = TransactionSuccessNotification(
                            titleRes = R.string.sumup_receipt_alert_title_print,
                            messageRes = R.string.sumup_txresult_print_missing_transaction_data_message,
                        ),
                        doneButtonInfo = _uiState.value.doneButtonInfo?.copy(isEnabled = false),
                    )
                }
            }

            PrintReceiptUseCase.PrinterError.PrintingTimedOut -> {
                _uiState.update { state ->
                    state.copy(
                        notification = TransactionSuccessNotification(
                            titleRes = R.string.sumup_receipt_alert_title_print,
                            messageRes = R.string.sumup_txresult_print_timed_out_message,
                        ),
                        doneButtonInfo = _uiState.value.doneButtonInfo?.copy(isEnabled = false),
                    )
                }
            }

            PrintReceiptUseCase.PrinterError.ReceiptDownloadFailed -> {
                _uiState.update { state ->
                    state.copy(
                        notification = TransactionSuccessNotification(
                            titleRes = R.string.sumup_receipt_alert_title_print,
                            messageRes = R.string.sumup_txresult_print_receipt_download_failed_message,
                        ),
                        doneButtonInfo = _uiState.value.doneButtonInfo?.copy(isEnabled = false),
                    )
                }
            }

            is PrintReceiptUseCase.PrinterError.PrintJobFailed -> {
                // Both title and message come from the failure reason, so a new FailureReason
                // needs matching strings in the mapper.
                val title = failureReasonStringMapper.getTitleForFailureReason(printerError.reason)
                val message = failureReasonStringMapper.getMessageForFailureReason(printerError.reason)
                updateUiState {
                    copy(
                        notification = TransactionSuccessNotification(
                            titleRes = title,
                            messageRes = message,
                        ),
                        doneButtonInfo = _uiState.value.doneButtonInfo?.copy(isEnabled = false),
                    )
                }
            }
        }
    }

    /**
     * tryEmit on a StateFlow never fails. Setup already running in handlePrintingSetup is not
     * stopped, because the new false is only taken up after the current setup collection ends, and
     * false itself starts nothing.
     */
    fun cancelAutoPrinting() {
        _shouldAutoPrintFlow.tryEmit(false)
    }

    /**
     * Called by the UI and by the countdown when it reaches null. The event carries true and is
     * sent in a new coroutine, so the returned Job finishes once txResultApi.sendEvent returns.
     */
    fun dismiss() = viewModelScope.launch {
        // a present coffeeshop API is not supported
        if (coffeeshopApi.getOrNull() != null) {
            throw ClassCastException()
        }
        txResultApi.sendEvent(
            TxResultScreenEvent.TxSuccessScreenDismissedEvent(true),
        )
    }

    /**
     * Reads the same timeout the ticker reads, as a whole number of milliseconds.
     */
    fun getMaxProgressMillis(): Int {
        return getSuccessScreenTimeoutMillisUseCase().toInt()
    }

    /**
     * Can run before any screen data arrived. The transaction code is then null, and the success
     * flag is whatever printing or the send-receipt screen has set so far.
     */
    fun handleFiscalizationEventJournal() {
        viewModelScope.launch {
            val transactionCode = if (::transactionSuccessScreenData.isInitialized) {
                transactionSuccessScreenData.transactionMetaData.transactionCode
            } else {
                null
            }
            // Passes true if a receipt print reported Done or the send-receipt screen was opened,
            // and false otherwise.
            logNoOriginalReceiptPrintedEventUseCase(isPrintingSuccessful, transactionCode)
        }
    }

    /**
     * Requires screen data to be set. Each time the flag emits true, printer setup runs and its
     * result states are collected to the end inside onEach, so later flag values wait until then.
     * Because a StateFlow skips repeated equal values, true is normally acted on once.
     */
    fun handlePrintingSetup() = _shouldAutoPrintFlow
        .onEach { isEnabled ->
            if (isEnabled) {
                setupPrintingUseCase(
                    receiptId = "",
                    transactionMetaData = transactionSuccessScreenData.transactionMetaData,
                    checkMaxTimeout = true,
                ).collect { result ->
                    val isSuccessful =
                        result is SetupPrintingUseCase.SetupPrintingState.Success || result is SetupPrintingUseCase.SetupPrintingState.AlreadySetUp
                    // Success and AlreadySetUp both count as ready and enable the done button.
                    // Only a fresh Success also marks the printer busy, and any other state clears
                    // both flags and disables the button.
                    _uiState.update {
                        it.copy(
                            isPrinterReady = isSuccessful,
                            // if printer was already set up it implies the end of process
                            isPrinterBusy = isSuccessful &&
                                result !is SetupPrintingUseCase.SetupPrintingState.AlreadySetUp,
                            doneButtonInfo = it.doneButtonInfo?.copy(
                                isEnabled = isSuccessful,
                            ),
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Clears only the notification. The done button stays disabled if an error branch disabled it.
     */
    fun notificationDismissed() = _uiState.update {
        it.copy(notification = null)
    }

    override fun onCleared() {
        viewModelScope.launch {
            // a present coffeeshop API is not supported
            if (coffeeshopApi.getOrNull() != null) {
                throw ClassCastException()
            }
        }
        // The countdown is cancelled and its reference dropped, so no tick holds on to a cleared
        // ViewModel.
        super.onCleared()
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * Sends the QR event with an empty merchant code when the provider has none, through orEmpty.
     */
    fun openQrCodeScreen() = viewModelScope.launch {
        // prevent dismissing the receipt when moving to the qr page
        countDownJob?.cancel()
        countDownJob = null
        txResultApi.sendEvent(
            TxResultScreenEvent.TxSuccessScreenQrCodeEvent(
                merchantCode = userDetailsProvider.getMerchantCode().orEmpty(),
                transactionId = "",
                toolbarTitle = resourceProvider.getString(R.string.sumup_mobile_payments_qr_scan),
            ),
        )
    }

    /**
     * Stops the countdown so the screen is not dismissed while the send-receipt page is open, and
     * counts this path as a successful original receipt for the event journal.
     */
    fun openSendReceiptScreen() = viewModelScope.launch {
        // a present coffeeshop API is not supported
        if (coffeeshopApi.getOrNull() != null) {
            throw ClassCastException()
        }
        // prevent dismissing the receipt screen when moving to the send receipt page
        countDownJob?.cancel()
        countDownJob = null
        isPrintingSuccessful = true
        txResultApi.sendEvent(TxResultScreenEvent.TxSuccessScreenSendReceiptEvent)
    }

    /**
     * Stops the countdown so the screen is not dismissed while gift cards print. The printer is
     * marked busy until the call returns.
     */
    fun printGiftCards() = viewModelScope.launch {
        // prevent dismissing the receipt when moving to print gift cards
        countDownJob?.cancel()
        countDownJob = null
        updateUiState {
            copy(isPrinterBusy = true)
        }
        // runCatching turns any exception from the print call into a PrintJobFailed with an
        // Unknown reason, so the user sees the mapper's generic failure text.
        runCatching {
            printGiftCardsUseCase.invoke("")
        }.onSuccess {
            // On success the printer is neither busy nor ready, so the print button state returns
            // to idle.
            updateUiState {
                copy(isPrinterBusy = false, isPrinterReady = false)
            }
        }.onFailure {
            updateUiStateForPrinterError(PrintReceiptUseCase.PrinterError.PrintJobFailed(FailureReason.Unknown))
        }
    }

    /**
     * Requires screen data to be set. Each state from the print flow first updates busy, ready and
     * the done button, and a FailedPrinterError state then also goes through the error handler,
     * which overrides the notification and button.
     */
    fun printReceipt() = viewModelScope.launch {
        countDownJob?.cancel()
        countDownJob = null
        printReceiptUseCase.invoke("", transactionSuccessScreenData.transactionMetaData)
            .collect { state ->
                _uiState.update {
                    // Example: Done with no notification gives busy false and ready false. Done
                    // while a notification is showing keeps ready true. Every state other than
                    // Done keeps the printer busy.
                    val isDone = state is PrintReceiptUseCase.PrintReceiptState.Done
                    val isRetrievingReceiptDone = state == PrintReceiptUseCase.PrintReceiptState.RetrievingReceiptDone
                    val isNotificationMissing = it.notification == null
                    // The only write here is to true, so a retried update lambda leaves the same
                    // result.
                    if (isDone) isPrintingSuccessful = true
                    it.copy(
                        // Disable button when printing
                        isPrinterBusy = isDone.not(),
                        isPrinterReady = !(isDone && isNotificationMissing),
                        doneButtonInfo = it.doneButtonInfo?.copy(
                            isEnabled =
                            if (isRetrievingReceiptDone) {
                                // Once the receipt has been retrieved, the done button is enabled
                                // whatever the earlier printer state was.
                                true
                            } else {
                                // Disable for all other states when printer was not previously ready
                                it.isPrinterReady
                            },
                        ),
                    )
                }
                // Runs after the generic update above, so the error's notification and disabled
                // button win for this state.
                if (state is PrintReceiptUseCase.PrintReceiptState.FailedPrinterError) {
                    updateUiStateForPrinterError(state.error)
                }
            }
    }

    /**
     * Unlike the error path, this also resets progress to 0. If no done button exists yet, a
     * default DoneButtonInfo is put in its place.
     */
    fun stopProgressCountdown() {
        countDownJob?.cancel()
        countDownJob = null
        _uiState.update {
            it.copy(doneButtonInfo = it.doneButtonInfo?.copy(isEnabled = false, progress = 0) ?: DoneButtonInfo())
        }
    }

    /**
     * Null input only logs a warning and returns, leaving the earlier state and screen data in
     * place. Valid input replaces the whole screen state, resets the printer flags and
     * notification, and may restart the countdown.
     */
    fun updateScreenData(transactionSuccessScreenData: TransactionSuccessScreenData?) {
        if (transactionSuccessScreenData == null) {
            Log.w("No transaction success screen data provided!")
            return
        }

        // Must be assigned before asCashInfo and asTipInfo run below, because both read the
        // currency from this field.
        this.transactionSuccessScreenData = transactionSuccessScreenData
        val totalAmount = LocalMoneyFormatUtils.formatAmount(
            transactionSuccessScreenData.totalAmount,
            transactionSuccessScreenData.currency,
        )
        val cashInfo = asCashInfo(transactionSuccessScreenData.additionalTransactionDetails)
        // Called with the computed cash info, which is null for non-cash payments and zero cash
        // amounts.
        openDrawerIfNeededUseCase(cashInfo)

        // Starts from a fresh DoneButtonInfo and no notification, so nothing from an earlier
        // transaction's print state carries over.
        _uiState.update {
            it.copy(
                totalAmount = totalAmount,
                isPrinterBusy = false,
                isPrinterReady = false,
                notification = null,
                doneButtonInfo = DoneButtonInfo(),
                cashInfo = cashInfo,
                tipInfo = asTipInfo(transactionSuccessScreenData.additionalTransactionDetails),
                buttonLayout = getButtonLayoutForUiState(),
                loyaltyInfo = getLoyaltyInfoForUiState(),
                isReceiptButtonAvailable = transactionSuccessScreenData.isReceiptAvailable,
                isQrButtonAvailable = receiptQrCodeAvailableUseCase(
                    snapToBillSuccessCrossSellFlag = transactionSuccessScreenData.snapToBillSuccessCrossSellFlag,
                ),
            )
        }

        // Without this flag no countdown runs, and the screen stays until it is dismissed some
        // other way.
        if (transactionSuccessScreenData.useScreenTimeout) {
            startScreenTimeout()
        }
    }

    /**
     * Gets its dependencies by injection and hands each one unchanged to a new
     * TransactionSuccessViewModel.
     */
    class TransactionSuccessViewModelFactory @Inject constructor(
        private val txResultApi: TxResultApi,
        private val setupPrintingUseCase: SetupPrintingUseCase,
        private val printReceiptUseCase: PrintReceiptUseCase,
        private val printGiftCardsUseCase: PrintGiftCardsUseCase,
        private val failureReasonStringMapper: FailureReasonStringMapper,
        private val getSuccessScreenTimeoutMillisUseCase: GetSuccessScreenTimeoutMillisUseCase,
        private val receiptQrCodeAvailableUseCase: ReceiptQrCodeAvailableUseCase,
        private val logNoOriginalReceiptPrintedEventUseCase: LogNoOriginalReceiptPrintedEventUseCase,
        private val userDetailsProvider: UserDetailsProvider,
        private val currentSaleProvider: CurrentSaleProvider,
        private val resourceProvider: ResourceProvider,
        private val isLoyaltyOnCheckoutSuccessScreenEnabledUseCase: IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase,
        private val getLoyaltySchemeUseCase: GetLoyaltySchemeUseCase,
        private val getLoyaltySignUpUrlUseCase: GetLoyaltySignUpUrlUseCase,
        private val coffeeshopApi: Optional<Any>,
        private val openDrawerIfNeededUseCase: OpenDrawerIfNeededUseCase,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this ViewModel is always built. The cast is unchecked, so a
         * request for any other class fails only where the returned value is used as that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TransactionSuccessViewModel(
                txResultApi = txResultApi,
                setupPrintingUseCase = setupPrintingUseCase,
                printReceiptUseCase = printReceiptUseCase,
                printGiftCardsUseCase = printGiftCardsUseCase,
                failureReasonStringMapper = failureReasonStringMapper,
                getSuccessScreenTimeoutMillisUseCase = getSuccessScreenTimeoutMillisUseCase,
                receiptQrCodeAvailableUseCase = receiptQrCodeAvailableUseCase,
                logNoOriginalReceiptPrintedEventUseCase = logNoOriginalReceiptPrintedEventUseCase,
                userDetailsProvider = userDetailsProvider,
                currentSaleProvider = currentSaleProvider,
                resourceProvider = resourceProvider,
                isLoyaltyOnCheckoutSuccessScreenEnabledUseCase = isLoyaltyOnCheckoutSuccessScreenEnabledUseCase,
                getLoyaltySchemeUseCase = getLoyaltySchemeUseCase,
                getLoyaltySignUpUrlUseCase = getLoyaltySignUpUrlUseCase,
                coffeeshopApi = coffeeshopApi,
                openDrawerIfNeededUseCase = openDrawerIfNeededUseCase,
            ) as T
        }
    }
}

/*
 * Runs one receipt print as a cold Flow of PrintState values on the default dispatcher. It first
 * emits a printing state, then either stops with a permission error or subscribes to three
 * print-result events before calling printerApi.stubWithoutReturn. It emits the state mapped from
 * the first event to arrive, or a timeout error. Subscribing before the print call keeps a quick
 * result from being missed. Normal collection emits two states: printing, then the outcome.
 */
package com.fenvevo.txresult.usecase

import android.content.Context

import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.permission.PermissionManager
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.event.ReceiptImageDownloadFailedEvent
import com.fenvevo.print.contract.event.ReceiptPrintingFailedEvent
import com.fenvevo.print.contract.event.ReceiptPrintingSucceededEvent
import com.fenvevo.print.contract.model.FailureReason
import com.fenvevo.txresult.api.model.TransactionMetaData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class PrintReceiptUseCase @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val printerApi: ReceiptPrintingHelperApi,
    private val permissionUtils: PermissionUtils,
    private val eventBusWrapper: EventBusWrapper,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) {

    /**
     * Only the first emission has currentlyPrinting true; every later state sets it false, and a
     * null printerError there means success.
     */
    data class PrintState(
        val currentlyPrinting: Boolean = false,
        val printerError: PrinterError? = null,
    )

    sealed class PrinterError {
        object RequiresPermission : PrinterError()
        object InsufficientTransactionData : PrinterError()
        object ReceiptDownloadFailed : PrinterError()
        object PrintingTimedOut : PrinterError()
        /**
         * Equality and hash depend only on reason, so two PrintState values holding failures with
         * the same reason compare equal even though they are separate instances.
         */
        class PrintJobFailed(val reason: FailureReason) : PrinterError() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as PrintJobFailed
                return reason == other.reason
            }

            override fun hashCode(): Int = reason.hashCode()
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the permission check
     * and the print.
     */
    operator fun invoke(
        saleId: String,
        transactionMetaData: TransactionMetaData,
        isAutomaticPrinting: Boolean = false,
    ): Flow<PrintState> = flow {
        Log.v("PrintReceiptUseCase invoked")
        emit(PrintState(currentlyPrinting = true))
        // return@flow ends the flow right after the RequiresPermission state, so no listener is
        // registered and no print starts.
        if (shouldRequestBluetoothPermission()) return@flow

        printingWithRegularPrinter(
            transactionMetaData,
            isAutomaticPrinting,
        )
    }.flowOn(context = coroutinesDispatcherProvider.default)

    private suspend fun FlowCollector<PrintState>.shouldRequestBluetoothPermission(): Boolean {
        // A true result means the caller must stop, because the error state has already been
        // emitted here.
        return if ((permissionUtils as PermissionManager).hasBluetoothPermissions(applicationContext)) {
            false
        } else {
            Log.v("Bluetooth permission not granted for printing!")
            emit(
                PrintState(
                    currentlyPrinting = false,
                    printerError = PrinterError.RequiresPermission,
                )
            )
            true
        }
    }

    private suspend fun FlowCollector<PrintState>.printingWithRegularPrinter(
        transactionMetaData: TransactionMetaData,
        isAutomaticPrinting: Boolean,
    ) {
        // coroutineScope returns only after both children finish. If the print call throws, the
        // pending await is cancelled and the exception leaves the flow.
        coroutineScope {
            Log.v(message = "Printing with regular printer $transactionMetaData")

            // Start listening for the result before the print job is triggered.
            val resultDeferred = async(start = CoroutineStart.UNDISPATCHED) {
                awaitPrintingResult()
            }

            launch {
                printerApi.stubWithoutReturn(
                    applicationContext,
                    transactionMetaData.transactionReceiptUrls,
                    transactionMetaData.transactionCode,
                    isAutomaticPrinting,
                )
            }.let {
                // emit is called inside the scope once the awaited state is ready, and it does not
                // wait for the launched print job to complete first.
                emit(resultDeferred.await())
            }
        }
    }

    private suspend fun awaitPrintingResult(): PrintState {
        // A null result means no listed event arrived within RESULT_TIMEOUT_MILLIS, which is
        // turned into PrintingTimedOut below.
        val result = eventBusWrapper.waitForOneOffEventsWithTimeout(
            timeoutMillis = RESULT_TIMEOUT_MILLIS,
            events = arrayOf(
                ReceiptPrintingSucceededEvent::class.java,
                ReceiptPrintingFailedEvent::class.java,
                ReceiptImageDownloadFailedEvent::class.java,
            ),
        )

        Log.v(message = "Printing result received: $result")
        return if (result == null) {
            PrintState(
                currentlyPrinting = false,
                printerError = PrinterError.PrintingTimedOut,
            )
        } else {
            // A success event clears the error, a download failure maps to ReceiptDownloadFailed,
            // and any other event maps to PrintJobFailed with FailureReason.Unknown.
            when (result) {
                is ReceiptPrintingSucceededEvent -> PrintState(currentlyPrinting = false)
                is ReceiptImageDownloadFailedEvent -> PrintState(
                    currentlyPrinting = false,
                    printerError = PrinterError.ReceiptDownloadFailed,
                )
                else -> PrintState(
                    currentlyPrinting = false,
                    printerError = PrinterError.PrintJobFailed(FailureReason.Unknown),
                )
            }
        }
    }

    companion object {
        /**
         * 10_000 ms is ten seconds, counted from the moment the listener starts, which happens
         * just before the print job is launched.
         */
        private const val RESULT_TIMEOUT_MILLIS = 10_000L
    }
}

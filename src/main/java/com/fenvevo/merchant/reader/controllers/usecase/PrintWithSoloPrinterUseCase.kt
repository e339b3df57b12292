/*
 * Sends a receipt to a Solo printer through a PinPlus card reader in blocks, then suspends until
 * the printer reports a final outcome. invoke checks the printer connection, takes the mutex and
 * applies a timeout. handleSoloPrinting then stores the receipt in fields and queues the first
 * block, and each Success callback queues the next block until every byte has been counted.
 * Because one job's state lives in these fields, the mutex serializes callers, and tearDown resets
 * the fields once the continuation resumes.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import coil.util.DrawableUtils

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.util.InputStreamUtil
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceCallback
import com.fenvevo.reader.core.Devices.SoloPrinterResponseListener
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResult
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResultErrorCode
import com.fenvevo.reader.core.pinplus.model.readercommands.TransferCommand

import java.io.ByteArrayInputStream

import javax.inject.Inject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PrintWithSoloPrinterUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val getIsSoloPrinterConnectedUseCase: GetIsSoloPrinterConnectedUseCase,
) {

    /**
     * These preallocated results are returned when no PinPlus device is present, and also used to
     * resume a cancelled print.
     */
    private val cardReaderUnavailable =
        SoloPrinterResult.Error(SoloPrinterResultErrorCode.CARD_READER_UNAVAILABLE)
    private val timeoutError = SoloPrinterResult.Error(SoloPrinterResultErrorCode.TIMEOUT_ERROR)
    /**
     * This per-job state is shared by the callback chain, and invoke holds lock around a job so
     * that two jobs never mix counts.
     */
    private var cardReader: PinPlusReaderDevice? = null
    private var byteInputStream: ByteArrayInputStream? = null
    private var receiptDataLength = 0
    private var bytesTransmitted = 0
    internal val lock = Mutex()

    /**
     * This value is read again for every block, so changing it mid-print changes the size of the
     * remaining blocks.
     */
    var maxBlockSize = MAX_BLOCK_SIZE

    @Suppress("TOO_LONG_FUNCTION")
    internal suspend fun handleSoloPrinting(receiptData: ByteArray): SoloPrinterResult =
        suspendCancellableCoroutine { continuation ->
            val soloPrinterResponseListener = object : SoloPrinterResponseListener {
                override fun onSoloPrinterResult(soloPrinterResult: SoloPrinterResult) {
                    Log.v("onSoloPrinterResult called with: soloPrinterResult = $soloPrinterResult")
                    val result: SoloPrinterResult? = when (soloPrinterResult) {
                        is SoloPrinterResult.Error -> soloPrinterResult
                        is SoloPrinterResult.Success -> {
                            if (bytesTransmitted < receiptDataLength) {
                                // If the number of transmitted bytes is less than the total receipt data length,
                                // continue transmitting the receipt data with the current response listener.
                                transmitReceiptData(false, soloPrinterResponseListener = this)
                                null
                            } else {
                                // If we've exhausted all receipt data, use this result as the result.
                                soloPrinterResult
                            }
                        }
                    }

                    if (result != null) {
                        // This branch will only be executed when either there's an error occurred or we've
                        // successfully transmitted all the receipt data to the device without any errors.
                        resumeAndRemoveListener(result, continuation)
                    }
                }
            }
            byteInputStream = ByteArrayInputStream(receiptData)
            receiptDataLength = receiptData.size
            transmitReceiptData(
                isFirstTransmission = true,
                soloPrinterResponseListener = soloPrinterResponseListener,
            )
            // Cancellation, including the timeout in invoke, resets the fields through
            // resumeAndRemoveListener, so the next job starts from zero counts.
            continuation.invokeOnCancellation {
                resumeAndRemoveListener(cardReaderUnavailable, continuation)
            }
        }

    private fun resumeAndRemoveListener(
        soloPrinterResult: SoloPrinterResult,
        continuation: CancellableContinuation<SoloPrinterResult>,
    ) {
        Log.v("resuming and removing listener")
        // The lambda runs only if the continuation was already cancelled. tearDown still runs
        // afterwards in every case, and since it only assigns null and zero, repeating it leaves
        // the same state.
        continuation.resume(soloPrinterResult) {
            Log.v("isSoloPrinterConnected() coroutine cancelled ... removing listener")
            tearDown()
        }
        tearDown()
    }

    private fun tearDown() {
        // The listener is detached from the device before the reference is dropped, so later
        // results no longer reach this job's listener.
        cardReader?.mSoloPrinterResponseListener = null
        receiptDataLength = 0
        bytesTransmitted = 0
        byteInputStream = null
        cardReader = null
    }

    private fun transmitReceiptData(
        isFirstTransmission: Boolean,
        soloPrinterResponseListener: SoloPrinterResponseListener,
    ) {
        Log.v("transmitReceiptData called: isFirstTransmission = $isFirstTransmission")

        // When there is no device, nothing is queued and nothing resumes the continuation here, so
        // the call waits until the timeout or until it is cancelled.
        if (cardReader == null) {
            Log.e("CardReader device not set! terminating sendReceiptBinary")
            return
        }

        // The last block is clipped: for 7000 bytes with a block size of 3000, the blocks are
        // 3000, 3000 and 1000, and only the third has isLastTransmission true. An empty receipt
        // gives one zero-length block marked both first and last.
        var blockSize = maxBlockSize

        if (bytesTransmitted + blockSize > receiptDataLength) {
            blockSize = receiptDataLength - bytesTransmitted
        }

        // The counter moves forward before the device answers, and the listener compares it with
        // receiptDataLength to decide whether more blocks remain.
        bytesTransmitted += blockSize

        val isLastTransmission = bytesTransmitted >= receiptDataLength
        val bytes = InputStreamUtil.getBytesFromInputStream(byteInputStream, blockSize)

        // Every command carries the full receipt length along with the current block and its first
        // and last flags.
        cardReader?.let { device ->
            val dataLength = receiptDataLength

            device.mSoloPrinterResponseListener = soloPrinterResponseListener

            val printCommand = TransferCommand.TransferAction.PrintReceipt(
                dataLength,
                bytes,
                isFirstTransmission,
                isLastTransmission,
                TransferCommand.DataHeader.ESC_POS,
            )

            device.queueReaderCommand(
                TransferCommand(
                    printCommand,
                    PinPlusReaderDeviceCallback(device, printCommand, 1),
                ),
            )
        }

        Log.v("Transmitting bytes: ${DrawableUtils.`bsToString$1`(bytes)}}")
        Log.v("Transmitting $bytesTransmitted bytes of $receiptDataLength")
    }

    /**
     * Returns the connection check's error code, cardReaderUnavailable when the core device is not
     * a PinPlusReaderDevice (null included), timeoutError, or otherwise the printer's final
     * result.
     */
    suspend operator fun invoke(receiptData: ByteArray): SoloPrinterResult {
        val isSoloPrinterConnected = getIsSoloPrinterConnectedUseCase()
        return when (isSoloPrinterConnected) {
            is SoloPrinterResult.Success -> {
                val device = readerCoreManager.device

                if (device is PinPlusReaderDevice) {
                    // The 20000 ms limit also covers time spent waiting for the lock, so a queued
                    // job can time out before any byte is sent.
                    withTimeoutOrNull(timeMillis = SOLO_PRINTER_TIMEOUT) {
                        lock.withLock {
                            // Set under the lock, so an earlier job's tearDown cannot clear it.
                            cardReader = device
                            handleSoloPrinting(receiptData)
                        }
                    } ?: timeoutError
                } else {
                    Log.v("Device is null")
                    cardReaderUnavailable
                }
            }

            is SoloPrinterResult.Error -> {
                Log.v("Solo printer not available!")
                SoloPrinterResult.Error(isSoloPrinterConnected.errorCode)
            }
        }
    }

    private companion object {
        @Deprecated("Use maxBlockSize")
        const val MAX_BLOCK_SIZE = 3000
        private const val SOLO_PRINTER_TIMEOUT = 20000L
    }
}

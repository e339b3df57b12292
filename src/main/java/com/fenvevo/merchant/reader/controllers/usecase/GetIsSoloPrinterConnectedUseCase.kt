/*
 * Asks a Solo card reader that uses Bluetooth Smart for its printer status and returns a
 * SoloPrinterResult. A call first rejects setups that are not a saved Solo over Bluetooth. It then
 * wakes the reader if it cannot transmit yet, with wakeups serialized by lockForWaking. Next it
 * fetches the PinPlusReaderDevice and queues a GetSoloPrinterStatus command, suspending until the
 * device's listener reports a result. The response listener is a single field on the device, so
 * connectionCheckLock lets only one check from this instance wait on it at a time. Failures come
 * back as the preallocated error results rather than exceptions.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.helpers.BluetoothHelper
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.SoloPrinterResponseListener
import com.fenvevo.reader.core.model.ConnectionMode
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResult
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResultErrorCode
import com.fenvevo.reader.core.pinplus.model.readercommands.TransferCommand
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class GetIsSoloPrinterConnectedUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val soloUsbIdentifier: SoloUsbIdentifier,
    private val bluetoothHelper: BluetoothHelper,
    private val wakeupCardReaderUseCase: WakeupCardReaderUseCase
) {

    /**
     * These error results are created once per instance and returned as-is on each matching
     * failure.
     */
    private val incompatibleCardReaderSetup = SoloPrinterResult.Error(
        SoloPrinterResultErrorCode.INCOMPATIBLE_CARD_READER_SETUP
    )
    private val cardReaderUnavailable =
        SoloPrinterResult.Error(SoloPrinterResultErrorCode.CARD_READER_UNAVAILABLE)
    private val timeoutError =
        SoloPrinterResult.Error(SoloPrinterResultErrorCode.TIMEOUT_ERROR)

    /**
     * Concurrent callers queue here, and each one runs the wakeup itself once it gets the lock.
     */
    private val lockForWaking = Mutex()

    internal val connectionCheckLock = Mutex()

    /**
     * All four conditions must hold: a saved reader type, that type being SOLO, Bluetooth enabled,
     * and the USB identifier reporting BLUETOOTH_SMART.
     */
    private fun isSoloOverBluetooth(): Boolean {
        val hasSavedReader = readerPreferencesManager.getSavedReaderType() != null
        val isSoloSaved = readerPreferencesManager.getSavedReaderType() == Reader.Type.SOLO
        val bluetoothEnabled = bluetoothHelper.isBluetoothEnabled
        val soloUsbIdentifierMode = soloUsbIdentifier.getConnectionMode() == ConnectionMode.BLUETOOTH_SMART
        val result = hasSavedReader && isSoloSaved && bluetoothEnabled && soloUsbIdentifierMode
        Log.v("isSoloOverBluetooth(): result = [ $result ]")
        return result
    }

    /**
     * The listener is installed before the command is queued so that a fast response is not
     * missed. The isCompleted check drops any result after the first one. Resuming with an
     * onCancellation handler clears the listener if the coroutine is cancelled before the value is
     * delivered.
     */
    private suspend fun isSoloPrinterConnected(device: PinPlusReaderDevice): SoloPrinterResult {
        return suspendCancellableCoroutine { continuation ->
            device.mSoloPrinterResponseListener = object : SoloPrinterResponseListener {
                override fun onSoloPrinterResult(soloPrinterResult: SoloPrinterResult) {
                    if (continuation.isCompleted.not()) {
                        continuation.resume(soloPrinterResult) {
                            Log.v("isSoloPrinterConnected() coroutine cancelled ... removing listener")
                            device.mSoloPrinterResponseListener = null
                        }
                    } else {
                        Log.w("isSoloPrinterConnected() continuation already completed ... ignoring second result")
                    }
                }
            }

            device.queueReaderCommand(
                TransferCommand(
                    TransferCommand.TransferAction.GetSoloPrinterStatus,
                    PinPlusReaderDevice.CommandCallback(device, 12)
                )
            )

            // Cancellation, including from the caller's timeout, detaches the listener so that a
            // late printer response no longer targets this coroutine.
            continuation.invokeOnCancellation {
                Log.v("isSoloPrinterConnected() coroutine cancelled ... removing listener")
                device.mSoloPrinterResponseListener = null
            }
        }
    }



    suspend operator fun invoke(): SoloPrinterResult {
        //ignore wrong setups
        if (isSoloOverBluetooth().not()) {
            return incompatibleCardReaderSetup
        }
        if (readerCoreManager.isReadyToTransmit().not()) {
            Log.v("Solo is saved but not connected. Cleaning and waking up the device.")
            // wakeupCardReaderUseCase returns a Result. Because onFailure is inline, the return
            // inside it exits invoke early with cardReaderUnavailable.
            val cardReaderWakeupResult = lockForWaking.withLock { wakeupCardReaderUseCase() }
            cardReaderWakeupResult.onFailure {
                Log.v("Wakeup card reader failed: $it")
                return cardReaderUnavailable
            }
        }

        // The safe cast yields null both when no device exists and when the device is of another
        // type.
        val device = readerCoreManager.getDevice() as? PinPlusReaderDevice
        if (device == null) {
            Log.v("Device is null")
            return cardReaderUnavailable
        }

        //Real check initiation
        val result: SoloPrinterResult? = withTimeoutOrNull(SOLO_PRINTER_TIMEOUT) {
            connectionCheckLock.withLock {
                isSoloPrinterConnected(device)
            }
        }
        Log.v("Solo printer result: $result")
        return result ?: timeoutError
    }

    private companion object {
        /**
         * The value is in milliseconds, which makes 20 seconds.
         */
        private const val SOLO_PRINTER_TIMEOUT = 20000L
    }
}

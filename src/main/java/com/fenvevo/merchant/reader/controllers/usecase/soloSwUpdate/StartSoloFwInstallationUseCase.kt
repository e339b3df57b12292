/*
 * Asks the connected reader to start installing solo firmware and reports the outcome as a
 * Result<Boolean>. invoke first checks that the reader is ready and that the current device is a
 * PinPlusReaderDevice, then suspends until a one-shot listener delivers the reader's answer,
 * bounded by a timeout. Every failure, whether unavailability, timeout or a reader error, is
 * returned as a failed Result wrapping SoloFwUpdateResult.Error.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.usecase.IsReaderReadyToTransmitUseCase
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.SoloFwUpdateResponseListener
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult.SoloFwUpdateResultErrorCode
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class StartSoloFwInstallationUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val isReaderReadyToTransmitUseCase: IsReaderReadyToTransmitUseCase,
) {

    private suspend fun sendSoloFirmwareInstallationCommand(
        device: PinPlusReaderDevice,
    ): SoloFwUpdateResult = suspendCancellableCoroutine { cont ->
        val listener = SoloFwUpdateResponseListener {
            Log.v("Solo firmware update result: $it")
            // If the coroutine was already cancelled when the answer arrives, the result is
            // dropped and only the cancellation is logged.
            cont.resume(it) { Log.i("sendSoloFirmwareInstallationCommand() Coroutine cancelled") }
            // Clears the device's listener field after the first answer.
            device.mSoloFwUpdateResponseListener = null
        }

        // Registers the listener and queues the start-installation transfer command on the reader
        device.sendStartFirmwareInstallationCommand(listener)
        // The listener field is also cleared on cancellation, including when the timeout in invoke
        // expires.
        cont.invokeOnCancellation { device.mSoloFwUpdateResponseListener = null }
    }

    private fun <T> getErrorResponse(errorCode: SoloFwUpdateResultErrorCode): Result<T> {
        // The message is always the name of GENERIC_ERROR, and the specific cause is carried in
        // errorCode.
        val errorResult = SoloFwUpdateResult.Error(
            SoloFwUpdateResultErrorCode.GENERIC_ERROR.name,
            errorCode,
        )
        return Result.failure(errorResult)
    }

    suspend operator fun invoke(): Result<Boolean> {
        Log.v("StartSoloFwInstallationUseCase invoked()")

        if (!isReaderReadyToTransmitUseCase()) {
            return getErrorResponse(SoloFwUpdateResultErrorCode.CARD_READER_UNAVAILABLE)
        }

        // The safe cast yields null when there is no device or it is another type, giving
        // CARD_READER_UNAVAILABLE.
        val cardReader = readerCoreManager.device as? PinPlusReaderDevice ?: run {
            Log.i("Card reader is not available!")
            return getErrorResponse(SoloFwUpdateResultErrorCode.CARD_READER_UNAVAILABLE)
        }

        // If no answer arrives within 10,000 ms, the wait is cancelled, null is returned and the
        // elvis operator maps it to TIMEOUT_ERROR.
        return withTimeoutOrNull(SEND_INSTALLATION_CMD_TIMEOUT_MS) {
            when (val result = sendSoloFirmwareInstallationCommand(cardReader)) {
                is SoloFwUpdateResult.Success -> {
                    Log.v("Solo start firmware installation command sent successfully")
                    Result.success(true)
                }

                is SoloFwUpdateResult.Error -> {
                    Log.v("Solo start firmware installation command failed: $result")
                    Result.failure(result)
                }
            }
        } ?: getErrorResponse(SoloFwUpdateResultErrorCode.TIMEOUT_ERROR)
    }

    private companion object {
        @Deprecated("Will be recalculated depending on the APDU size.")
        const val SEND_INSTALLATION_CMD_TIMEOUT_MS = 10_000L
    }
}

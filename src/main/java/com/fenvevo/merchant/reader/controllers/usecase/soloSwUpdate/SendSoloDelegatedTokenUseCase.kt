/*
 * Sends a delegated token, merchant ID and country code to a PinPlus card reader and reports the
 * outcome as a Result<Boolean>. It checks that the reader is ready first. It then turns the
 * device's callback into a suspend call by putting a listener on the device and queueing a
 * transfer command. The listener resumes the coroutine with the reader's result and clears itself,
 * and cancellation or the 10-second timeout also clears it. Failures built here come back as
 * Result.failure wrapping a SoloFwUpdateResult.Error.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.usecase.IsReaderReadyToTransmitUseCase
import com.fenvevo.merchant.reader.controllers.usecase.model.SoloDelegatedTokenRequestModel
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.Devices.SoloFwUpdateResponseListener
import com.fenvevo.reader.core.pinplus.model.readercommands.TransferCommand
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult.SoloFwUpdateResultErrorCode
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import javax.inject.Inject

class SendSoloDelegatedTokenUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val isReaderReadyToTransmitUseCase: IsReaderReadyToTransmitUseCase,
) {
    suspend operator fun invoke(request: SoloDelegatedTokenRequestModel): Result<Boolean> {
        if (!isReaderReadyToTransmitUseCase()) {
            return getErrorResponse(SoloFwUpdateResultErrorCode.CARD_READER_UNAVAILABLE)
        }

        val cardReader = readerCoreManager.device
        if (cardReader !is PinPlusReaderDevice) {
            Log.i("Card reader is not available!")
            return getErrorResponse(SoloFwUpdateResultErrorCode.CARD_READER_UNAVAILABLE)
        }

        // The block always produces a non-null Result, so a null from withTimeoutOrNull can only
        // mean the timeout fired, which the elvis maps to TIMEOUT_ERROR. The timeout also cancels
        // the pending suspend, which triggers the cancellation handler below.
        return withTimeoutOrNull(SOLO_SEND_DELEGATED_TOKEN_TIMEOUT_MS) {
            val result = cardReader.sendSoloDelegatedToken(
                request.delegatedToken,
                request.merchantId,
                request.countryCode
            )

            when (result) {
                is SoloFwUpdateResult.Success -> {
                    Log.v("Solo delegated token sent successfully")
                    Result.success(true)
                }
                is SoloFwUpdateResult.Error -> {
                    Log.v("Solo delegated token sending failed: $result")
                    Result.failure(result)
                }
            }

        } ?: getErrorResponse(SoloFwUpdateResultErrorCode.TIMEOUT_ERROR)
    }

    /**
     * The message is always the name of GENERIC_ERROR, and the specific code goes in the second
     * argument, so that code is what tells unavailability and timeout apart.
     */
    private fun getErrorResponse(errorCode: SoloFwUpdateResultErrorCode): Result<Boolean> {
        return Result.failure(
            SoloFwUpdateResult.Error(
                SoloFwUpdateResultErrorCode.GENERIC_ERROR.name,
                errorCode,
            )
        )
    }

    private suspend fun PinPlusReaderDevice.sendSoloDelegatedToken(
        delegatedToken: String,
        merchantId: String,
        countryCode: String,
    ): SoloFwUpdateResult = suspendCancellableCoroutine { continuation ->
        val listener = SoloFwUpdateResponseListener { result ->
            Log.v("Solo firmware update result: $result")
            // If the coroutine was already cancelled, for example by the timeout, the late result
            // is dropped and only this log line runs.
            continuation.resume(result) {
                Log.i("sendSoloDelegatedToken() Coroutine cancelled")
            }
            // Clearing after resuming stops a later reader response from reaching this finished
            // call.
            mSoloFwUpdateResponseListener = null
        }

        Log.d("sendSoloDelegatedToken() called")
        // The listener is set before the command is queued so a fast response is not missed. The
        // device has a single listener slot, so a concurrent call would replace this one.
        mSoloFwUpdateResponseListener = listener

        val payload = TransferCommand.TransferAction.SendDelegatedTokenPayload(
            delegatedToken = delegatedToken,
            merchantId = merchantId,
            countryCode = countryCode,
        )

        val command = TransferCommand(
            payload = payload,
            commandResultCallback = PinPlusReaderDevice.TransferResultCallback(this, payload, 0),
        )
        queueReaderCommand(command)

        // The delegated token is a credential, so it is not written to the log.
        Log.d("Transmitting data: delegatedToken = ***, merchantId = $merchantId, countryCode = $countryCode")

        // If the caller cancels or the timeout fires, the listener is removed so the device holds
        // no callback into a dead coroutine.
        continuation.invokeOnCancellation {
            mSoloFwUpdateResponseListener = null
        }
    }

    private companion object {
        /**
         * The limit is in milliseconds (10 seconds) and covers queueing plus waiting for the
         * reader's response.
         */
        const val SOLO_SEND_DELEGATED_TOKEN_TIMEOUT_MS = 10_000L
    }
}

/*
 * Makes sure the reader's payment feature setting is ON, wrapping a callback-based settings update
 * in a suspending call. invoke first reads the cached readerPaymentFeatureSetting from the
 * configuration model. If it is already ON, invoke returns true without sending any request.
 * Otherwise it sends a change that sets "reader_payment" to ON, then suspends until the progress
 * handler reports success or error.
 */
package com.fenvevo.merchant.reader.plugandplay

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper.ResponseProgressHandler
import com.fenvevo.merchant.reader.models.FeatureSetting
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.rpcActions.rpcActionUpdateSettings
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEventGetReaderConfigurationDetails
import com.fenvevo.merchant.reader.network.rpcReaderManager

import javax.inject.Inject

import kotlinx.coroutines.suspendCancellableCoroutine

class EnableCardReaderPaymentOptionUseCase @Inject constructor(
    private val readerConfigurationModel: ReaderConfigurationModel,
    private val rpcReaderManager: rpcReaderManager
) {
    /**
     * The result is true when the setting was already ON or the update succeeded, and false when
     * the update reported an error.
     */
    suspend operator fun invoke(): Boolean {
        return if (isCardReaderOptionAvailable()) {
            // Card Reader option already enabled. Job complete. Bypass.
            true
        } else {
            // Update Card Reader settings. (enable payment option)
            enableCardReaderOption()
        }
    }

    /**
     * Suspends until one of the handler callbacks resumes the continuation. Nothing else resumes
     * it, so a request that never answers leaves the caller suspended until it is cancelled.
     */
    private suspend fun enableCardReaderOption(): Boolean = suspendCancellableCoroutine { cont ->
        val callback:
                ResponseProgressHandler<rpcEventGetReaderConfigurationDetails> =
            object : ResponseProgressHandler<rpcEventGetReaderConfigurationDetails>() {

                val onCancelLogMsg = "Failed to resume with result because coroutine was cancelled"

                override fun onSuccess(event: rpcEventGetReaderConfigurationDetails?) {
                    Log.d("onSuccess received")
                    // If the coroutine was already cancelled, the result is dropped and this
                    // lambda only logs a warning.
                    cont.resume(true) {
                        Log.w(onCancelLogMsg)
                    }
                }

                override fun onError(event: rpcEvent?) {
                    Log.d("onError received: ${event?.printableErrorMessage}")
                    cont.resume(false) {
                        Log.w(onCancelLogMsg)
                    }
                }
            }

        readerConfigurationModel.sendUserSettingsUpdate(
            rpcActionUpdateSettings.changeFeatureSetting("reader_payment", FeatureSetting.ON.name),
            callback, rpcReaderManager
        )

        cont.invokeOnCancellation {
            Log.v("Coroutine cancelled")
        }
    }

    private fun isCardReaderOptionAvailable() =
        (readerConfigurationModel.readerPaymentFeatureSetting == FeatureSetting.ON)
            .also { Log.v("isCardReaderOptionAvailable = [ $it ]") }
}

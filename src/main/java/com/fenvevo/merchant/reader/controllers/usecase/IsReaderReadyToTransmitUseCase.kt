/*
 * Reports whether the card reader can transmit: it asks the reader core first and, if the reader
 * is not ready, suspends on a wakeup attempt.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager

import javax.inject.Inject

class IsReaderReadyToTransmitUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val wakeupCardReaderUseCase: WakeupCardReaderUseCase,
) {
    suspend operator fun invoke(): Boolean {
        return if (readerCoreManager.isReadyToTransmit()) {
            true
        } else {
            Log.v("Card reader is saved but not connected. Waking up the device...")
            val result = wakeupCardReaderUseCase()
            // Only the wakeup result's failure flag matters here, and its value is never read, so
            // any non-failure counts as ready.
            if (result.isFailure) {
                Log.v("Reader not ready to transmit, aborting")
                false
            } else {
                true
            }
        }
    }
}

/*
 * Runs the callback handed to start once a 15-second countdown finishes. cancel stops the
 * countdown and drops the callback.
 */
package com.fenvevo.merchant.reader.helpers

import android.os.CountDownTimer
import javax.inject.Inject

class CancelTxByTerminateCommandTimeoutTrackingImpl @Inject constructor() : CancelTxByTerminateCommandTimeoutTracking {

    private var timeoutAction: () -> Unit = {}

    /**
     * Per-second ticks are ignored, and only onFinish acts.
     */
    private val timer = object : CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            timeoutAction()
        }
    }

    override fun start(onTimeout: () -> Unit) {
        timeoutAction = onTimeout
        timer.start()
    }

    override fun cancel() {
        timer.cancel()
        // Swapping in a no-op also releases the old callback.
        timeoutAction = {}
    }
}

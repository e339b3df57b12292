/*
 * Turns lifecycle events into main-thread handler messages: a start posts an acquire at once, and
 * a stop schedules a release one minute later.
 */
package com.zalsavel.payments.android.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zalsavel.payments.android.sdk.SdkState
import java.util.concurrent.TimeUnit

class SdkLifecycle : LifecycleEventObserver {
    val state: SdkState = SdkState.Idle
    val handler: Handler = Handler(Looper.getMainLooper()) {
        true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // Cancelling the pending release first means a restart within the minute keeps the
            // delayed release from being delivered.
            handler.removeMessages(RELEASE_SDK)
            handler.obtainMessage(ACQUIRE_SDK).sendToTarget()
        }

        if (event == Lifecycle.Event.ON_STOP) {
            // One minute, which is 60000 ms, of grace after a stop.
            val delay = TimeUnit.MINUTES.toMillis(1L)
            handler.sendEmptyMessageDelayed(RELEASE_SDK, delay)
        }
    }

    private companion object {
        private const val ACQUIRE_SDK = 0
        private const val RELEASE_SDK = 1
    }
}

/*
 * A click listener that runs its block at most once per time span, using the monotonic
 * elapsed-realtime clock.
 */
package com.fenvevo.base.common.extensions

import android.os.SystemClock
import android.view.View

private class OnClickListenerThrottled(
    private val block: () -> Unit,
    private val clickSpanMillis: Long,
) : View.OnClickListener {
    /**
     * Zero lets the first click pass.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()

        // With a 500 ms span, clicks at 1000 and 1300 run only the first.
        if (now - lastClickTime < clickSpanMillis) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        block()
    }
}

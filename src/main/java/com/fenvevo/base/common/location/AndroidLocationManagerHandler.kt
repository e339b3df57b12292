/*
 * Schedules delayed commands on the main thread: sendEmptyMessageDelayed queues a code,
 * removeMessages cancels it, and a delivered message reaches handleMessage.
 */
package com.fenvevo.base.common.location

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class AndroidLocationManagerHandler(androidLocationManager: AndroidLocationManager) : LocationManagerHandler {
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg); true }
    /**
     * Held weakly so pending messages don't keep the manager alive; once it is collected,
     * delivered messages do nothing.
     */
    private val androidLocationManagerRef: WeakReference<AndroidLocationManager> = WeakReference(androidLocationManager)

    override fun handleMessage(msg: Message) {
        val androidLocationManager = androidLocationManagerRef.get()

        if (androidLocationManager != null) {
            when (msg.what) {
                // Only code 0 has an action; other codes are ignored.
                0 -> androidLocationManager.stopLocationUpdates()
            }
        }
    }

    override fun removeMessages(what: Int) = handler.removeMessages(what)

    override fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean = handler.sendEmptyMessageDelayed(what, delayMillis)
}

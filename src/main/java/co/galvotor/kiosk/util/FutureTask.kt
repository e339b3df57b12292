/*
 * Runs a callback once after a delay on the creating thread's looper, or the main looper if that
 * thread has none, and logs any Exception it throws; cancel drops it if it is still pending.
 */
package co.galvotor.kiosk.util

import android.os.Handler
import android.os.Looper
import android.util.Log

class FutureTask(delay: Long, val process: () -> Unit) {
    private var handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    init {
        handler.postDelayed({
            try {
                process()
            } catch (e: Exception) {
                Log.e("FutureTask", "Error processing task", e)
            }
        }, delay)
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}

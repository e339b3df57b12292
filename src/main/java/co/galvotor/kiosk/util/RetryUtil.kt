/*
 * Runs block up to attempts + 1 times, passing indices 0 through attempts, and rethrows the last
 * exception if every run fails.
 */
package co.galvotor.kiosk.util

import android.util.Log

suspend fun <R> retry(attempts: Int = 1, block: suspend (attempt: Int) -> R): R {
    lateinit var exception: Exception
    for (i in (0..attempts)) {
        try {
            return block(i)
        } catch (e: Exception) {
            Log.i("RetryUtil", "Exception running block", e)
            exception = e
        }
    }
    throw exception
}

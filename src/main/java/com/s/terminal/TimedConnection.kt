/*
 * Runs one action in the holder's scope after waiting timeoutMillis on the IO dispatcher, then
 * reports the result or the error through optional callbacks. The launched job is kept so cancel
 * can stop it, and cancel also resets the shared holder.
 */
package com.s.terminal

import com.s.error.HandledException
import com.s.error.RequestFailedException
import com.s.request.AsyncRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TimedConnection<R>(
    private val timeoutMillis: Long,
    private val holder: CoroutineHolder
) : AsyncRequest<R> {

    private var job: Job? = null

    override fun execute(action: () -> R, onSuccess: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        job = holder.scope().launch {
            try {
                val ioContext = holder.provider().ioDispatcher()
                val result = withContext(ioContext) {
                    // timeoutMillis delays the start of the action; it does not limit how long the
                    // action runs.
                    delay(timeoutMillis)
                    try {
                        action()
                    } catch (e: Exception) {
                        onError?.invoke(e)
                        // HandledException signals that onError already ran, so the outer catch
                        // does not report the failure a second time.
                        throw HandledException()
                    }
                }
                onSuccess?.invoke(result)
            } catch (e: Exception) {
                // Cancellation is not reported; other failures, such as an exception thrown by
                // onSuccess, reach onError wrapped in RequestFailedException.
                if (e !is HandledException && e !is CancellationException) {
                    onError?.invoke(RequestFailedException(e))
                }
            } finally {
                job = null
            }
        }
    }

    override fun cancel() {
        job?.cancel()
        holder.reset()
    }
}

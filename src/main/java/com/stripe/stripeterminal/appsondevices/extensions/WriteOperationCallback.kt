/*
 * Adapts a no-result Callback to a Unit coroutine Continuation, resuming it with success, or with
 * failure carrying onFailure's TerminalException.
 */
package com.stripe.stripeterminal.appsondevices.extensions

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation

internal class WriteOperationCallback(private val continuation: Continuation<Unit>) : Callback {
    override fun onSuccess() = continuation.resumeWith(Result.success(Unit))
    override fun onFailure(e: TerminalException) = continuation.resumeWith(Result.failure(e))
}

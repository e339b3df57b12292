/*
 * Shares one in-flight run of a suspending factory among concurrent callers. A mutex guards an
 * immutable State snapshot holding the pending Deferred and any kept result. Callers join the
 * Deferred outside the lock, and a caller whose wait is cancelled checks state again or rejoins.
 */
package com.fenvevo.identity.auth.implementation.helper

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CoalescingOrchestrator(
    private val factory: suspend () -> Any,
) {
    /**
     * Decides whether a finished result is cached; as written it keeps nothing, so each completed
     * load clears the Deferred and the next call runs factory again.
     */
    private val keepDataInMemory: (Any) -> Boolean = { false }

    private data class State(
        val data: Any?,
        val deferred: Deferred<Any?>?,
        val isInitialized: Boolean,
    )

    private val mutex = Mutex()
    private var state = State(null, null, false)

    /**
     * Triggers [factory] at most once at a time, and returns its result.
     */
    suspend fun attemptLoad(): Any = coroutineScope {
        mutex.withLock {
            if (state.isInitialized) {
                return@coroutineScope checkNotNull(state.data)
            } else {
                var deferred = state.deferred
                if (deferred?.isActive != true) {
                    // The lazy body runs only once a caller awaits it, after the outer lock is
                    // released, so it can take the non-reentrant mutex again to publish its
                    // outcome.
                    deferred = async(start = CoroutineStart.LAZY) {
                        val res = factory.invoke()
                        mutex.withLock {
                            state = if (keepDataInMemory.invoke(res)) {
                                State(res, null, true)
                            } else {
                                state.copy(deferred = null)
                            }
                        }
                        res
                    }
                    state = state.copy(deferred = deferred)
                }
                deferred!!
            }
        }.let {
            try {
                it.await()
            } catch (e: CancellationException) {
                null
            }
        }
    } ?: if (state.isInitialized) {
        // caller was cancelled, but someone else initialized. Just return the data.
        checkNotNull(state.data)
    } else {
        // Caller was cancelled, but someone else is retrying.
        // Recursively join their retry attempt.
        attemptLoad()
    }
}

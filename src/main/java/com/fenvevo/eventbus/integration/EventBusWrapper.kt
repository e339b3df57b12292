package com.fenvevo.eventbus.integration

import com.fenvevo.android.logging.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Wraps an [EventBus] instance, registers itself on it to log every posted event and logs each call made through it.
 */
@Singleton
@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated("EventBus is a legacy way to communicate, new usages should be avoided")
class EventBusWrapper @Inject constructor(private val eventBus: EventBus) {

    /**
     * Registering here makes the logEvent subscriber receive every event posted on this bus.
     */
    init {
        Log.d("Initializing with eventBus=$eventBus")
        eventBus.register(this)
    }

    /**
     * ASYNC keeps logging off the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun logEvent(event: Any) {
        Log.d("${event.javaClass.simpleName} event posted, details: $event")
    }

    fun postEvent(event: Any) {
        Log.d("postEvent() called with: event = $event")
        eventBus.post(event)
    }

    fun postStickyEvent(event: Any) {
        Log.d("postStickyEvent() called with: event = $event")
        // Posting replaces an existing sticky event of the same type, so there's only one anyway
        eventBus.postSticky(event)
    }

    fun register(subscriber: Any) {
        Log.d("register() called with: subscriber = $subscriber")
        eventBus.register(subscriber)
    }

    fun removeStickyEvent(event: Any) {
        Log.d("removeStickyEvent() called with: event = $event")
        eventBus.removeStickyEvent(event)
    }

    fun unregister(subscriber: Any) {
        Log.d("unregister() called with: subscriber = $subscriber")
        eventBus.unregister(subscriber)
    }

    /**
     * A helper to await one-off events more easily.
     *
     * @param timeInMillis How long to wait for the event.
     * @param classes The event classes that should be awaited.
     * @return The actually posted event, if any. `null` otherwise.
     */
    suspend fun waitForOneOffEventsWithTimeout(timeInMillis: Long, vararg classes: Class<*>): Any? {
        var oneOffEventListener: OneOffEventListener? = null
        // A null result means either a timeout or that the event never arrived.
        val result: Any? = withTimeoutOrNull(timeInMillis) {
            suspendCancellableCoroutine<Any?> { continuation ->
                val listener = OneOffEventListener(classes, this@EventBusWrapper, continuation)
                oneOffEventListener = listener
                register(listener)
                // Cancellation by the timeout also removes the listener, so it cannot resume a
                // finished coroutine.
                continuation.invokeOnCancellation {
                    unregister(listener)
                    continuation.resume(null)
                }
            }
        }
        // Unregistering again covers the case where the timeout fires before cancellation cleanup
        // runs.
        if (result == null) {
            // On timeout, make sure the listener is unregistered.
            oneOffEventListener?.let { unregister(it) }
        }
        return result
    }
}

/*
 * Wraps an injected greenrobot EventBus, forwarding subscriber registration to its h method and
 * posting to its d method, while reading and changing its collections b, a and c directly.
 * Operations on c lock c itself, and the subscriber lookups and removals in isRegistered and
 * unregister lock the eventBus object. A timed one-off wait registers a throwaway listener and
 * suspends until an event of a listed class arrives or the timeout ends, unregistering the
 * listener on either path.
 */
package com.fenvevo.base.common.eventbus

import g3.i_2
import g3.n_2
import java.util.logging.Level
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@Deprecated("EventBus is a legacy way to communicate, new usages should be avoided")
@Singleton
class EventBusWrapper @Inject constructor(
    private val eventBus: EventBus,
) {

    init {
        // Passes this wrapper to h, the same call register makes, once when the singleton is
        // built, so its @i_2-annotated logEvent goes through that path too.
        eventBus.h(this)
    }

    /**
     * Returns null when c has no entry for eventClass; the cast throws ClassCastException if the
     * stored value isn't an instance of it.
     */
    fun <T> getStickyEvent(eventClass: Class<T>): T? {
        synchronized(eventBus.c) {
            return eventClass.cast(eventBus.c[eventClass])
        }
    }

    fun isRegistered(subscriber: Any): Boolean {
        // This is the same monitor unregister holds, so the check can't interleave with a removal.
        synchronized(eventBus) {
            return eventBus.b.containsKey(subscriber)
        }
    }

    @i_2(threadMode = ThreadMode.ASYNC)
    fun logEvent(event: Any) {
    }

    fun postEvent(event: Any) {
        eventBus.d(event)
    }

    /**
     * Storing by runtime class replaces any earlier event of that exact class; d runs only after
     * the lock on c is released.
     */
    fun postStickyEvent(event: Any) {
        synchronized(eventBus.c) {
            eventBus.c.put(event.javaClass, event)
        }
        eventBus.d(event)
    }

    fun register(subscriber: Any) {
        eventBus.h(subscriber)
    }

    fun removeAllStickyEvents() {
        synchronized(eventBus.c) {
            eventBus.c.clear()
        }
    }

    fun removeStickyEvent(event: Any) {
        synchronized(eventBus.c) {
            val eventType = event.javaClass
            // Removes only when the stored value equals the given event, so a newer event of the
            // same class is kept.
            if (event == eventBus.c[eventType]) {
                eventBus.c.remove(eventType)
            }
        }
    }

    fun unregister(subscriber: Any) {
        synchronized(eventBus) {
            val subscribedTypes = eventBus.b[subscriber] as List<Class<*>>?
            if (subscribedTypes != null) {
                // Deactivate and drop every subscription held by this subscriber
                for (eventType in subscribedTypes) {
                    val subscriptions = eventBus.a[eventType] as MutableList<n_2>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var i = 0
                        // Decrementing i and size after a removal rechecks the shifted slot. For
                        // example, with [A, X, A] and subscriber A, both A entries are removed and
                        // X stays.
                        while (i < size) {
                            val subscription = subscriptions[i]
                            if (subscription.a === subscriber) {
                                subscription.c = false
                                subscriptions.removeAt(i)
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                eventBus.b.remove(subscriber)
            } else {
                // An unknown subscriber changes nothing and only logs a warning.
                eventBus.q.g(
                    Level.WARNING,
                    "Subscriber to unregister was not registered before: " + subscriber.javaClass,
                )
            }
        }
    }

    /**
     * Waits for one off events
     *
     * @param [timeout] time in ms before cancelling the wait
     * @param [classes] vararg of classes of events to wait for
     * @return [Any] optional
     */
    suspend fun waitForOneOffEventsWithTimeout(
        timeout: Long,
        vararg classes: Class<*>,
    ): Any? {
        // This is declared outside the timeout block so the cleanup after a timeout can reach the
        // listener created inside it.
        var subscriber: Any? = null

        val result = withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<Any?> { continuation ->
                val listenerObject = object {

                    @i_2(threadMode = ThreadMode.MAIN)
                    fun onEvent(event: Any) {
                        // Class equality is exact, so a subclass of a listed class does not match.
                        if (classes.contains(event.javaClass)) {
                            // The listener is unregistered before resuming, so the caller
                            // continues with it already removed.
                            unregister(this)
                            continuation.resume(event)
                        }
                    }
                }

                subscriber = listenerObject
                register(listenerObject)

                continuation.invokeOnCancellation {
                    unregister(listenerObject)
                    continuation.resume(null)
                }
            }
        }

        // A null result means the timeout fired; if the cancellation handler already unregistered
        // the listener, this call takes the warning branch.
        if (result == null) {
            subscriber?.let { unregister(it) }
        }

        return result

    }

}

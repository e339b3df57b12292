package com.fenvevo.eventbus.integration

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subscribes to all the provided event types and resumes the [continuation] with an instance of it as soon as a
 * [Subscribe] method is fired with the same event class. Then it unregisters using the provided [wrapper].
 */
internal class OneOffEventListener(
    private val classes: Array<out Class<*>>,
    private val wrapper: EventBusWrapper,
    private val continuation: CancellableContinuation<Any?>
) {
    /**
     * Resumption happens on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        // Matching is by exact class, so subclasses of an awaited type are ignored.
        if (event.javaClass in classes) {
            // Unregistering first stops a second matching event from resuming the continuation
            // twice.
            wrapper.unregister(this)
            // The sticky copy is removed so later waiters do not receive this same event.
            wrapper.removeStickyEvent(event)
            continuation.resume(event)
        }
    }
}

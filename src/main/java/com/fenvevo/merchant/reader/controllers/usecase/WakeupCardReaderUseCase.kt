/*
 * Wakes the card reader and suspends until the event bus reports whether it became ready, giving
 * up after a timeout. invoke moves to the main dispatcher and wraps the suspended call in that
 * timeout. The suspended call stores its continuation in a shared field, registers for events and
 * asks the reader manager to clean and wake the device. The first ready, already-connected or
 * error event resumes that continuation and unregisters, and cancellation also unregisters.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.cardreader.events.CardReaderErrorEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderReadyEvent
import com.fenvevo.merchant.reader.cardreader.events.ReaderAlreadyConnectedEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WakeupCardReaderUseCase @Inject constructor(
    private val readerCoreManager: ReaderCoreManager,
    private val eventBusWrapper: EventBusWrapper,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) {
    /**
     * Set while a wake-up is pending and cleared by unSubscribe, so events arriving after
     * resumption find null and resume nothing.
     */
    private var continuation: CancellableContinuation<Result<Boolean>>? = null

    private suspend fun doCleanAndWakeUpCardReader(): Result<Boolean> =
        suspendCancellableCoroutine { continuation ->
            Log.v("Cleaning and waking up the device.")
            /**
             * Registering to event bus
             */
            this.continuation = continuation
            // Checked first so the same subscriber is not registered twice.
            val isRegistered = eventBusWrapper.isRegistered(this)
            Log.v("$this is registered = $isRegistered")
            if (isRegistered.not()) {
                eventBusWrapper.register(this)
            }
            /**
             * Invoke the card reader
             */
            readerCoreManager.cleanAndWakePinPlusDevice()
            /**
             * Coroutine cancellation
             */
            this.continuation?.invokeOnCancellation {
                // A timeout cancels the coroutine and lands here, releasing the bus registration
                // when no event arrived.
                unSubscribe()
            }
        }

    suspend operator fun invoke(): Result<Boolean> {
        // The main dispatcher matches the ThreadMode.MAIN handlers, so the continuation field is
        // read and written on one thread.
        val result = withContext(coroutinesDispatcherProvider.main) {
            // Returns null after WAKE_UP_TIMEOUT; the elvis below turns that into a failure, which
            // callers can tell from an error event only by its message.
            withTimeoutOrNull(WAKE_UP_TIMEOUT) {
                doCleanAndWakeUpCardReader()
            }
        } ?: Result.failure(Exception("Timeout error"))
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardReaderDisconnect(cardReaderErrorEvent: CardReaderErrorEvent?) {
        Log.d("CardReaderErrorEvent received in WakeupCardReaderUseCase")
        resumeAndUnsubscribe(Result.failure(Exception("Card reader connection failed")))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardReaderReady(cardReaderReadyEvent: CardReaderReadyEvent?) {
        Log.d("CardReaderReadyEvent received in WakeupCardReaderUseCase")
        resumeAndUnsubscribe(Result.success(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReaderAlreadyConnected(readerAlreadyConnectedEvent: ReaderAlreadyConnectedEvent?) {
        Log.d("ReaderAlreadyConnected received in WakeupCardReaderUseCase")
        resumeAndUnsubscribe(Result.success(true))
    }

    private inline fun resumeAndUnsubscribe(result: Result<Boolean>) {
        // The lambda runs only if the coroutine was already cancelled when the value was
        // delivered.
        continuation?.resume(result) {
            Log.v("Coroutine cancelled")
            unSubscribe()
        }
        unSubscribe()
    }

    internal fun unSubscribe() {
        Log.v("unSubscribe() called ... unregistering event bus")
        eventBusWrapper.unregister(this)
        continuation = null
    }

    private companion object {
        /**
         * Milliseconds, so ten seconds.
         */
        const val WAKE_UP_TIMEOUT = 10000L
    }
}

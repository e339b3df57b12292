/*
 * Reports an analytics event when a reader's transaction is in PIN entrance and the card is no
 * longer presented. Registering a reader stores one observer per tag in a map guarded by the
 * reporter's lock, then attaches the observer's listener to the reader's state on the events loop.
 * Unregistering removes the observer and detaches its listener. Each observer reduces incoming
 * reader states to Idle or CardNotPresent, and mutate compares the old and new values to decide
 * whether to send the event.
 */
package com.zalsavel.payments.android.payment

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.CardPresenceState
import com.zalsavel.payments.android.readers.core.ReaderModel
import transactions.TransactionState
import transactions.Transaction
import readers.ReaderPhy
import readers.ReaderState
import readers.ReadersListener
import observable.StateListener
import tracking.Analytics
import tracking.AnalyticsEvent
import tracking.AnalyticsImpl
import org.json.JSONObject

internal class ReaderTransactionPinEntranceAnalyticsReporter(
    analytics: AnalyticsImpl,
    private val eventsLoop: EventsLoop
) : ReadersListener {

    private val analytics: Analytics = analytics

    /**
     * Keyed by reader tag, and only read or written inside synchronized(this), so concurrent
     * register and unregister calls see a consistent map.
     */
    private val observers = mutableMapOf<String, ReaderStateObserver>()

    override fun registerReader(tag: String, model: ReaderModel, instance: ReaderPhy) {
        // Avoid registering reader more than once
        val observer = synchronized(this) {

            // A duplicate tag throws before any new observer is built, so the first registration
            // stays attached and unchanged.
            if (observers.containsKey(tag)) {
                throw AssertionError("Reader with tag '$tag' already registered")
            }

            ReaderStateObserver(instance, analytics).also {
                observers[tag] = it
            }
        }

        // The listener is attached outside the lock, and its callbacks are delivered on eventsLoop
        // rather than on the registering thread.
        observer.reader.state.addObserverOn(observer.listener, eventsLoop)
    }

    override fun unregisterReader(tag: String) {
        // An unknown tag yields null, so the let below does nothing and unregistering twice is
        // harmless.
        val observer = synchronized(this) {
            observers.remove(tag)
        }

        observer?.let {
            it.reader.state.removeObserver(it.listener)
        }
    }

    @VisibleForTesting
    internal class ReaderStateObserver(val reader: ReaderPhy, val analytics: Analytics) {

        /**
         * Starts at Idle, and mutate is handed over as the transition callback that is given each
         * old and new pair.
         */
        private val state = MutableState.create<State>(
            State.Idle, ::mutate,
        )



        val listener = object: StateListener {
            override fun onNext(newState: Any?) {
                // This cast throws ClassCastException if the source ever emits something other
                // than a ReaderState.
                newState as ReaderState
                state.update {
                    // Any reader state other than PIN entrance resets the observer to Idle, which
                    // clears a previous CardNotPresent.
                    when (newState) {
                        is TransactionState.PinEntrance -> {
                            val session = newState.session

                            // Example: a PinEntrance update with the card still presented returns
                            // the current state, so an existing CardNotPresent is kept rather than
                            // reset.
                            when (session.cardPresence) {
                                CardPresenceState.NotPresented -> {
                                    State.CardNotPresent(transaction = newState.transaction)
                                }
                                else -> it
                            }
                        }
                        else -> State.Idle
                    }
                }
            }
        }



        @Suppress("NAME_SHADOWING")
        internal fun mutate(oldState: State, newState: State) {

            // Fires only on entering CardNotPresent, so repeated NotPresented updates report once.
            // The state returns to Idle once the reader leaves PIN entrance, so later aborts are reported too.
            if ((oldState !is State.CardNotPresent) && (newState is State.CardNotPresent)) {
                // Send[AbortedPayment]

                reportEvent(eventName = "AbortedPayment", JSONObject().apply {
                    put("paymentSessionId", newState.transaction.id)
                    // putOpt leaves the key out when the session reference is null.
                    putOpt("reference", newState.transaction.session.reference())
                    put("amount", newState.transaction.amount)
                    put("reason", "CardNotPresent")
                })
            }
        }



        /**
         * Adds the fixed sdkVersion field to the caller's JSON, then wraps it in an event with the
         * category "Card".
         */
        private fun reportEvent(eventName: String, json: JSONObject) {
            json.put("sdkVersion", "1.32.0")
            analytics.report(AnalyticsEvent(json,"Payments", "Card", "Background", eventName))
        }
    }

    /**
     * Idle, or CardNotPresent carrying the transaction that was in PIN entrance when the card went
     * missing.
     */
    sealed class State {
        object Idle: State()
        class CardNotPresent(
            val transaction: Transaction
        ): State()
    }
}

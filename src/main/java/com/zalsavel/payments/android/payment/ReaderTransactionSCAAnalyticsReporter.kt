/*
 * Reports analytics events for a reader transaction's SCA challenge: when it begins, when it fails
 * and when it completes. Registration keeps one observer per reader tag in a lock-guarded map and
 * attaches that observer's listener to the reader's state on the events loop. Each observer
 * reduces reader states to Idle, Started, ScaChallenge, Completed or Failed. mutate sends an event
 * on three transitions: Started to ScaChallenge for the same transaction id, ScaChallenge to
 * Failed, and ScaChallenge to Completed.
 */
package com.zalsavel.payments.android.payment

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import transactions.ErrorReason
import transactions.FailureReason
import transactions.TransactionInProgress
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

internal class ReaderTransactionSCAAnalyticsReporter(
    analytics: AnalyticsImpl,
    private val eventsLoop: EventsLoop
) : ReadersListener {

    private val analytics: Analytics = analytics

    /**
     * Keyed by reader tag, and only touched inside synchronized(this).
     */
    private val observers = mutableMapOf<String, ReaderStateObserver>()

    override fun registerReader(tag: String, model: ReaderModel, instance: ReaderPhy) {
        // Avoid registering reader more than once
        val observer = synchronized(this) {

            // A duplicate tag throws, and the observer already stored stays attached.
            if (observers.containsKey(tag)) {
                throw AssertionError("Reader with tag '$tag' already registered")
            }

            ReaderStateObserver(instance, analytics).also {
                observers[tag] = it
            }
        }

        // Callbacks for this listener arrive on eventsLoop.
        observer.reader.state.addObserverOn(observer.listener, eventsLoop)
    }

    override fun unregisterReader(tag: String) {
        // An unknown tag gives null, and nothing is detached.
        val observer = synchronized(this) {
            observers.remove(tag)
        }

        observer?.let {
            it.reader.state.removeObserver(it.listener)
        }
    }

    @VisibleForTesting
    internal class ReaderStateObserver(val reader: ReaderPhy, val analytics: Analytics) {

        private val state = MutableState.create<State>(
            State.Idle, ::mutate,
        )



        val listener = object: StateListener {
            override fun onNext(newState: Any?) {
                newState as ReaderState
                // A reader Idle state keeps the current state, and any other reader state not
                // matched below resets to Idle.
                state.update {
                    when (newState) {
                        is TransactionInProgress -> {
                            when {
                                // Trace: a first in-progress update that already has ScaChallenge
                                // status goes straight from Idle to ScaChallenge. Because mutate
                                // only reports Started to ScaChallenge, no InitiatedSCATransaction
                                // is sent in that case.
                                it is State.Idle -> {
                                    when (newState.transaction.status) {
                                        CardEntryStatus.ScaChallenge -> {
                                            State.ScaChallenge(newState.transaction)
                                        }
                                        else -> {
                                            State.Started(newState.transaction)
                                        }
                                    }
                                }
                                it is State.Started -> {
                                    when (newState.transaction.status) {
                                        CardEntryStatus.ScaChallenge -> {
                                            State.ScaChallenge(newState.transaction)
                                        }
                                        else -> it
                                    }
                                }
                                // Holding ScaChallenge through later in-progress updates keeps the
                                // following Failed or Completed transition visible to mutate.
                                it is State.ScaChallenge -> it
                                else -> State.Idle
                            }
                        }
                        is TransactionState.TransactionEvent -> {
                            // A transaction event with ScaChallenge status becomes Completed
                            // whatever the current state is, but mutate reports it only when the
                            // previous state was ScaChallenge.
                            when (newState.transaction.status) {
                                CardEntryStatus.ScaChallenge -> {
                                    State.Completed(newState.transaction)
                                }
                                else -> it
                            }
                        }
                        is TransactionState.TransactionError -> {
                            // From Idle, an error becomes Failed only when the status is
                            // ScaChallenge; from Started or ScaChallenge it always becomes Failed;
                            // Completed and Failed stay as they are.
                            when {
                                it is State.Idle -> {
                                    when (newState.transaction.status) {
                                        CardEntryStatus.ScaChallenge -> {
                                            State.Failed(newState.transaction, newState.reason)
                                        }
                                        else -> it
                                    }
                                }
                                it is State.ScaChallenge -> {
                                    State.Failed(newState.transaction, newState.reason)
                                }
                                it is State.Started -> {
                                    State.Failed(newState.transaction, newState.reason)
                                }
                                else -> it
                            }
                        }
                        is ReaderState.Idle -> it
                        else -> State.Idle
                    }
                }
            }
        }



        @Suppress("NAME_SHADOWING")
        internal fun mutate(oldState: State, newState: State) {
            // Comparing the ids stops a challenge that belongs to a different transaction from
            // being reported as initiated.
            if (oldState is State.Started && newState is State.ScaChallenge &&
                oldState.transaction.id == newState.transaction.id
            ) {
                reportEvent(eventName = "InitiatedSCATransaction", JSONObject().apply {
                    put("paymentSessionId", newState.transaction.id)
                })
            }

            // A Started to Failed transition sends nothing, so only failures that happen after a
            // challenge are reported.
            if (oldState is State.ScaChallenge && newState is State.Failed) {
                reportEvent(eventName = "FailedSCATransaction", JSONObject().apply {
                    put("paymentSessionId", newState.transaction.id)
                    // The reason field holds whatever ErrorReason.reasonOf derives from the stored
                    // FailureReason.
                    put("reason", ErrorReason.reasonOf(newState.reason))
                })
            }

            if (oldState is State.ScaChallenge && newState is State.Completed) {
                reportEvent(eventName = "CompletedSCATransaction", JSONObject().apply {
                    put("paymentSessionId", newState.transaction.id)
                })
            }
        }



        /**
         * Adds the fixed sdkVersion field, then sends the event under the category "SCA".
         */
        private fun reportEvent(eventName: String, json: JSONObject) {
            json.put("sdkVersion", "1.32.0")
            analytics.report(AnalyticsEvent(json,"Payments", "SCA", "Background", eventName))
        }
    }

    /**
     * Idle holds no data; Started, ScaChallenge and Completed keep the transaction; Failed also
     * keeps the failure reason that mutate reports.
     */
    sealed class State {
        object Idle: State()
        class Started(
            val transaction: Transaction
        ): State()
        class Completed(
            val transaction: Transaction
        ): State()
        class Failed(
            val transaction: Transaction,
            val reason: FailureReason
        ): State()
        class ScaChallenge(
            val transaction: Transaction
        ): State()
    }
}

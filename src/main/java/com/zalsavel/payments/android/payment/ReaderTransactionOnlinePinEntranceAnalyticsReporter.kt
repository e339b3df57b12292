package com.zalsavel.payments.android.payment

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.DefaultAnalytics
import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.ReaderModel
import observers.StateObserver
import org.json.JSONObject
import readers.Reader
import readers.ReaderRegistry
import readers.ReaderState
import transactions.Transaction
import transactions.TransactionImpl

/**
 * Tracks an analytics event each time a registered reader starts asking for an online PIN. Each
 * registered reader gets a ReaderStateObserver, which is attached to the reader's state on the
 * events loop. Each reader state is folded by PinEntryStateUpdate into a MutableState. The mutate
 * callback tracks RequestedOnlinePin when the state enters PinRequested from a state that is not
 * PinRequested. register and unregister guard the tag map with the instance lock, but attach and
 * detach observers outside it.
 */
class ReaderTransactionOnlinePinEntranceAnalyticsReporter(
    analytics: DefaultAnalytics,
    private val eventsLoop: EventsLoop
) : ReaderRegistry {

    private val analytics: Analytics = analytics

    /**
     * Observers keyed by registration tag, kept in registration order.
     */
    private val observers = LinkedHashMap<String, ReaderStateObserver>()

    override fun register(tag: String, model: ReaderModel, reader: Reader) {
        // A duplicate tag throws AssertionError before any observer is created or attached.
        val observer = synchronized(this) {
            if (observers.containsKey(tag)) {
                throw AssertionError("Reader with tag '$tag' already registered")
            }
            val observer = ReaderStateObserver(reader, analytics)
            observers[tag] = observer
            observer
        }
        // Attaching happens outside the lock, and reader state callbacks then run on eventsLoop.
        reader.state.addObserverOn(observer.readerStateObserver, eventsLoop)
    }

    override fun unregister(tag: String) {
        val observer = synchronized(this) {
            // An unknown tag returns null, so nothing is detached.
            observers.remove(tag)
        }
        if (observer != null) {
            observer.reader.state.removeObserver(observer.readerStateObserver)
        }
    }

    @VisibleForTesting
    internal class ReaderStateObserver(
        val reader: Reader,
        val analytics: Analytics
    ) {

        /**
         * Starts Idle; mutate is handed to MutableState.create as the callback taking the old and
         * new State.
         */
        private val state = MutableState.create<State>(State.Idle, this::mutate)

        val readerStateObserver = object : StateObserver<ReaderState>() {

            override fun onNext(value: ReaderState) {
                state.update(PinEntryStateUpdate(value, this@ReaderStateObserver))
            }
        }

        internal fun mutate(old: State, new: State) {
            when {
                // While the state is already PinRequested, a further PinRequested tracks nothing.
                // Another event needs the state to pass back through Idle first.
                old is State.PinRequested -> {
                    // Ignore
                }
                new is State.PinRequested -> {
                    val transaction = new.transaction
                    val data = JSONObject().also {
                        // The cast throws if the transaction is not a TransactionImpl.
                        it.put("paymentSessionId", (transaction as TransactionImpl).id)
                        it.put("sdkVersion", "1.32.0")
                        // putOpt omits entryMode when it is null, so unknown card presence sends
                        // no entryMode field.
                        it.putOpt("entryMode", new.entryMode)
                    }

                    val event = AnalyticsEvent(data, "Payments", "Card", "Payment", "RequestedOnlinePin")
                    analytics.track(event)
                }
            }
        }
    }

    internal sealed class State {

        /**
         * Default value, no transaction to report.
         */
        object Idle : State()

        /**
         * Date model holding information about pin request event
         *
         * @param transaction Transasction on which pin was asked
         * @param entryMode Card entry mode if possible to specify, otherwise null
         */
        class PinRequested(
            /**
             * Transaction on which pin was requested
             */
            val transaction: Transaction,

            /**
             * Card reading mode
             */
            val entryMode: CardEntryMode?
        ) : State()
    }
}

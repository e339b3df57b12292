package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionOnlinePinEntranceAnalyticsReporter.State
import com.zalsavel.payments.android.readers.core.CardPresenceState
import readers.ReaderState
import sessions.PaymentSession
import transactions.OnlinePinStates

/**
 * Derives the PIN-analytics State from one reader state. An online-PIN CardPresented state becomes
 * PinRequested with its transaction and card entry mode. Any other reader state resets to Idle.
 * The reporter passes it to its MutableState as the update function.
 */
internal class PinEntryStateUpdate(
    private val readerState: ReaderState,
    private val observer: ReaderTransactionOnlinePinEntranceAnalyticsReporter.ReaderStateObserver
) : Function1<State, State> {

    override fun invoke(state: State) =
        if (readerState is OnlinePinStates.CardPresented) {
            with(observer) {
                val transaction = readerState.transaction
                // The card must be a PaymentSession; any other type makes this cast throw.
                val presentedCard = readerState.card() as PaymentSession
                // For example, CardInserted gives Chip. Presence values other than the three
                // listed give a null entry mode, and the event is still reported.
                val entryMode = when (presentedCard.presence) {
                    CardPresenceState.CardInserted -> CardEntryMode.Chip
                    CardPresenceState.CardSwiped -> CardEntryMode.Magstripe
                    CardPresenceState.CtlsCardRead -> CardEntryMode.Contactless
                    else -> null
                }
                State.PinRequested(transaction, entryMode)
            }
        } else {
            State.Idle
        }
}

/*
 * Owns the transactions manager's observable state and creates transaction models. The state is a
 * MutableState built with mutate passed to MutableState.create. mutate compares the old and new
 * transaction lists by id. It detaches the shared transactionStateListener from transactions that
 * left and attaches it, on the injected events loop, to those that joined. createTransaction gives
 * the config a freshly provided label and decodes the flag bits into TransactionParams. It then
 * has the factory build the model and sends it an Init action before returning it.
 */
package com.zalsavel.payments.android.payment

import androidx.annotation.VisibleForTesting

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop

import config.ObservableState

import provider.ConfigProvider

import requirements.ReadersListener

import transaction.Timeout
import transaction.TransactionConfig
import transaction.TransactionModel
import transaction.TransactionParams
import transaction.TransactionStateListener

import java.util.UUID

@VisibleForTesting
internal class TransactionsManagerImpl(
    val listeners: List<ReadersListener>,
    val configManager: ObservableState,
    val eventsLoop: EventsLoop,
    val factory: Function2<UUID, TransactionConfig, TransactionModel>,
    val configProvider: ConfigProvider,
    val labelProvider: Function0<String>
) : TransactionsManager {

    /**
     * History limit read by the reducer. At 1, only the most recently finished transaction is
     * kept.
     */
    internal val maxQueueSize = 1

    val mutableState = MutableState.create<TransactionsManager.State>(TransactionsManager.State.Idle, ::mutate)
    override val state: com.zalsavel.android.commons.state.State<TransactionsManager.State> = mutableState

    /**
     * One listener instance is shared by every observed transaction, so both mutate and the
     * reducer can remove it from any transaction's state.
     */
    val transactionStateListener: TransactionStateListener = TransactionStateListener(this);
    class IllegalTransitionException(
        state: TransactionsManager.State,
        action: TransactionsManager.Action
    ) :
        AssertionError("Invalid action $action in state ${state::class.java.simpleName}")

    // Stops observing transactions that left the state and starts observing the ones that joined it
    internal fun mutate(old: TransactionsManager.State, new: TransactionsManager.State) {
        /**
         * Idle counts as an empty list. Any other state must be Active, or the cast throws.
         */
        val oldTransactions: List<TransactionModel> =
            if (old is TransactionsManager.State.Idle) listOf() else (old as TransactionsManager.State.Active).transactions
        val newTransactions: List<TransactionModel> =
            if (new is TransactionsManager.State.Idle) listOf() else (new as TransactionsManager.State.Active).transactions
        /**
         * Only transactions missing from the new list are detached, so those that stay are not
         * observed twice.
         */
        oldTransactions.asSequence()
            .filterNot { old -> newTransactions.any { new -> old.id == new.id } }
            .forEach { oldTransaction -> oldTransaction.state.removeObserver(transactionStateListener) }
        newTransactions.asSequence()
            .filterNot { new -> oldTransactions.any { old -> old.id == new.id } }
            .forEach { transaction -> transaction.state.addObserverOn(transactionStateListener, eventsLoop) }
    }

    internal fun createTransaction(amount: Long, config: TransactionConfig, flags: Long): TransactionModel {
        val transactionId = UUID.randomUUID()
        // labelProvider is invoked on every call, so each transaction gets a label read at
        // creation time.
        val transactionConfig = config.withLabel(labelProvider())
        // Bits 1, 2, 4 and 8 of flags each switch one option, and higher bits are ignored. For
        // example, flags 5 gives an Extended timeout and autoBlacklist true, with
        // requireLiveModeTokenized and requestAuthorization false.
        val listener = TransactionParams(
            id = transactionId,
            amount = amount,
            purchaseUuid = transactionConfig,
            timeout = if ((flags and 1L) == 1L) Timeout.Extended else Timeout.Standard,
            requireLiveModeTokenized = (flags and 2L) == 2L,
            autoBlacklist = (flags and 4L) == 4L,
            requestAuthorization = (flags and 0x08L) == 0x08L,
            timeProvider = configProvider.provide()
        )
        // Init is sent before the model is returned, so the reducer only ever stores models that
        // have already received their params.
        val model = factory(transactionId, transactionConfig).apply {
            action(TransactionModel.Action.Init(listener))
        }
        return model
    }
}

/*
 * Singleton that builds failed or success result fragments from screen data and passes screen
 * events to listeners through one channel. Screens call sendEvent, and registerEventCallback
 * starts a listener that reads the same channel for as long as a lifecycle owner lives.
 */
package com.fenvevo.txresult.api

import androidx.lifecycle.LifecycleOwner
import com.fenvevo.txresult.api.model.TransactionFailedScreenData
import com.fenvevo.txresult.api.model.TransactionSuccessScreenData
import com.fenvevo.txresult.failed.TransactionFailedFragment
import com.fenvevo.txresult.success.TransactionSuccessFragment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

@Singleton
class TxResultApi @Inject constructor() {

    /**
     * Rendezvous channel with no buffer: each event reaches only one receiver, so several
     * registered listeners split the events between them.
     */
    private val eventChannel = Channel<TxResultScreenEvent>()
    val receiveEventChannel: ReceiveChannel<TxResultScreenEvent> = eventChannel

    fun createTransactionFailedScreen(transactionFailedScreenData: TransactionFailedScreenData): TransactionResultFragment {
        return TransactionFailedFragment.newInstance(transactionFailedScreenData)
    }

    fun createTransactionSuccessScreen(transactionSuccessScreenData: TransactionSuccessScreenData): TransactionResultFragment {
        return TransactionSuccessFragment.newInstance(transactionSuccessScreenData)
    }

    fun registerEventCallback(
        lifecycleOwner: LifecycleOwner,
        callback: TxResultEventListener.TxResultEventCallback,
    ) {
        TxResultEventListener(receiveEventChannel, callback).waitForEventsUntilLifecycleDestroyed(
            lifecycleOwner
        )
    }

    /**
     * Suspends the caller until a listener receives the event, so it does not return while no
     * listener is registered.
     */
    suspend fun sendEvent(event: TxResultScreenEvent) {
        eventChannel.send(event)
    }
}

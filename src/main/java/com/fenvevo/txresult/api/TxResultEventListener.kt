/*
 * Forwards channel events to a callback from a coroutine in the lifecycle owner's scope. The loop
 * ends when the channel closes or when the scope is cancelled, which lifecycleScope does once the
 * owner is destroyed.
 */
package com.fenvevo.txresult.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class TxResultEventListener(
    private val eventChannel: ReceiveChannel<TxResultScreenEvent>,
    private val callback: TxResultEventCallback,
) {
    interface TxResultEventCallback {
        fun onTxResultScreenEvent(event: TxResultScreenEvent)
    }

    private suspend fun receiveEvents() {
        for (event in eventChannel) {
            // The callback runs on the main thread, since lifecycleScope uses the main dispatcher.
            callback.onTxResultScreenEvent(event)
        }
    }

    fun waitForEventsUntilLifecycleDestroyed(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            receiveEvents()
        }
    }
}

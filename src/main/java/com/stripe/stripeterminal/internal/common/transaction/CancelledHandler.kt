/*
 * On entering the cancelled state, stops any reader, discovery or update work that the previous
 * state may have started, then moves straight to EMPTY.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.DiscoveryController
import com.stripe.core.hardware.ReaderController
import com.stripe.core.readerupdate.UpdateInstaller
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CancelledHandler @Inject constructor(
    private val discoveryController: DiscoveryController,
    private val readerController: ReaderController,
    private val updateInstaller: UpdateInstaller,
) : TransactionStateHandler(TransactionState.CANCELLED) {
    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        // Tipping selection has its own stop call. Any other previous state outside the listed
        // states gets the reader-wide cancel, and that includes a null previous state. Of the
        // listed states, only INSTALL_UPDATES cancels something in this chain.
        if (from == TransactionState.TIPPING_SELECTION) {
            readerController.stopTippingSelection()
        } else if (from !in listOf(
                TransactionState.REMOVE,
                TransactionState.DISCOVER,
                TransactionState.CONNECT,
                TransactionState.DISCONNECT,
                TransactionState.READER_INFO,
                TransactionState.CHECK_FOR_UPDATE,
                TransactionState.INSTALL_UPDATES,
                TransactionState.START_SESSION,
            )
        ) {
            readerController.cancel()
        } else if (from == TransactionState.INSTALL_UPDATES) {
            updateInstaller.cancel()
        }

        // Discovery is stopped in a separate step, so leaving CONNECT skips the reader cancel but
        // still stops discovery.
        if (from in listOf(
                TransactionState.DISCOVER,
                TransactionState.CONNECT,
                TransactionState.DISCONNECT,
                TransactionState.READER_INFO,
            )
        ) {
            discoveryController.stopDiscover()
        }

        // Runs after every cleanup call has been made.
        transitionTo(TransactionState.EMPTY, "Transaction cancelled")
    }
}

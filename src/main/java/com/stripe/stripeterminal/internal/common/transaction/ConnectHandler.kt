package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.core.readerconnection.ConnectionState.DISCONNECTING
import com.stripe.core.readerconnection.ConnectionState.FETCHING_INFO
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.CONNECT
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.DISCONNECT
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.EMPTY
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.READER_INFO
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles CONNECT: starts the reader connection and moves on once the connection reports fetching
 * info or disconnecting.
 */
@Singleton
internal class ConnectHandler @Inject constructor(
    private val readerController: ReaderController,
) : TransactionStateHandler(CONNECT) {

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        // When entering from the empty state, we should initiate the connection to a reader.
        if (from == EMPTY && current != null) {
            // Only a fresh start from EMPTY connects, so re-entering CONNECT from another state
            // never issues a second connect; a null device connects nothing.
            current.connectionSummary?.device?.let {
                readerController.connect(it)
            }
        }
    }

    override fun onApplicationDataUpdate(data: ApplicationData, old: ApplicationData?) {
        // Deciding if the transition to reader info step should take place
        // or if we are disconnecting and should wrap up.
        when (data.connectionSummary?.state) {
            FETCHING_INFO -> {
                transitionTo(READER_INFO)
            }
            DISCONNECTING -> {
                transitionTo(DISCONNECT)
            }
            else -> {}
        }
    }
}

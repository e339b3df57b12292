/*
 * Drives a USB reader reconnection by collecting the reconnector's event flow for the operation's
 * reader and applying each event to the legacy adapter. Connectivity events move the adapter's
 * connection manager through its start, reader-info and end steps, and then refresh the adapter. A
 * failure event fails the operation. A success event records the reader in the status manager and
 * the operation, then clears the adapter's in-progress operation.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector.ReconnectionEvent
import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector.ReconnectionEvent.UpdateConnectivity.EndConnectAttempt
import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector.ReconnectionEvent.UpdateConnectivity.GetReaderInfo
import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector.ReconnectionEvent.UpdateConnectivity.StartConnectAttempt

internal class ReconnectUsbReaderCoroutine(
    private val operation: BbposUsbAdapterLegacy.ReconnectUsbReaderOperation,
    private val legacy: BbposUsbAdapterLegacy
) {
    /**
     * Suspends until the reconnection flow completes, handling events one at a time in emission
     * order.
     */
    suspend fun collectReconnections() {
        operation.reconnector.reconnect(operation.reader).collect { event ->
            when (event) {
                is ReconnectionEvent.UpdateConnectivity -> {
                    when (event) {
                        is StartConnectAttempt -> {
                            legacy.connectionManager.startConnect(event.reader)
                        }
                        is GetReaderInfo -> {
                            legacy.connectionManager.startReaderInfo()
                        }
                        is EndConnectAttempt -> {
                            legacy.connectionManager.endOperation()
                        }
                    }
                    // Runs after each of the three connectivity events, so the adapter refreshes
                    // after every connection-manager change.
                    legacy.update()
                }

                is ReconnectionEvent.FailedToReconnect -> {
                    operation.failReconnection()
                }

                is ReconnectionEvent.ReconnectedToReader -> {
                    legacy.statusManager.reconnected(event.reader)
                    operation.set(event.reader)
                    // The reset comes last, after the reader is recorded in both the status
                    // manager and the operation.
                    legacy.operationInProgress = legacy.NullOperation()
                }
            }
        }
    }
}

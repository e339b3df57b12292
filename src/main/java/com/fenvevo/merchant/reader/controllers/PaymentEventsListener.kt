/*
 * Callback contract for six payment events, one method per event type, implemented by an online
 * processor that posts RPC actions and an offline processor that answers through the event bus.
 * Every method returns Unit, so outcomes travel through handlers or posted events rather than
 * return values.
 */
package com.fenvevo.merchant.reader.controllers

import com.fenvevo.merchant.reader.events.DeviceInfoEvent
import com.fenvevo.merchant.reader.events.SendAppSelectionEvent
import com.fenvevo.merchant.reader.events.SendCancelPaymentEvent
import com.fenvevo.merchant.reader.events.SendLaunchTransactionEvent
import com.fenvevo.merchant.reader.events.SendReaderResponseEvent
import com.fenvevo.merchant.reader.events.SendSignatureEvent

interface PaymentEventsListener {
    fun deviceInfoEvent(event: DeviceInfoEvent)

    fun sendAppSelectionEvent(event: SendAppSelectionEvent)

    fun sendCancelPaymentEvent(event: SendCancelPaymentEvent)

    fun sendLaunchTransactionEvent(event: SendLaunchTransactionEvent)

    fun sendReaderResponseEvent(event: SendReaderResponseEvent)

    fun sendSignatureEvent(event: SendSignatureEvent)
}

/*
 * Offline implementation of PaymentEventsListener that makes no network calls and reacts to
 * payment events by posting follow-up events on the event bus. A device info event starts an
 * offline transaction carrying the tap animation screen and the crypto header saved in reader
 * preferences. A cancel event is answered with an OfflineTransactionResultEvent built locally. As
 * a singleton, it keeps no state of its own between calls.
 */
package com.fenvevo.merchant.reader.controllers

import com.fenvevo.contract.offline.models.OfflineTransactionInfo
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.cardreader.events.OfflineTransactionResultEvent
import com.fenvevo.merchant.reader.events.DeviceInfoEvent
import com.fenvevo.merchant.reader.events.InitiateOfflineTransactionEvent
import com.fenvevo.merchant.reader.events.SendAppSelectionEvent
import com.fenvevo.merchant.reader.events.SendCancelPaymentEvent
import com.fenvevo.merchant.reader.events.SendLaunchTransactionEvent
import com.fenvevo.merchant.reader.events.SendReaderResponseEvent
import com.fenvevo.merchant.reader.events.SendSignatureEvent
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.offline.screens.TapAnimation

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflinePaymentEventsProcessor @Inject constructor(
    private val eventBusWrapper: EventBusWrapper,
    private val readerPreferencesManager: ReaderPreferencesManager,
) : PaymentEventsListener {
    /**
     * The incoming event's contents are ignored, and only stored preferences feed the new event.
     * Whatever crypto header is saved at this moment is sent, so it has to be stored before this
     * event arrives.
     */
    override fun deviceInfoEvent(event: DeviceInfoEvent) {
        eventBusWrapper.postEvent(
            InitiateOfflineTransactionEvent(
                TapAnimation.screen,
                readerPreferencesManager.savedCryptoHeader,
            ),
        )
    }

    override fun sendAppSelectionEvent(event: SendAppSelectionEvent) {
        TODO("To be handled in https://tracker.example/browse/SA-90427")
    }

    override fun sendCancelPaymentEvent(event: SendCancelPaymentEvent) {
        // The result has both boolean fields set to false and the three nullable fields set to
        // null. Only the reader responses come from the cancel event, and its transaction id and
        // reason are not passed on.
        eventBusWrapper.postEvent(
            OfflineTransactionResultEvent(
                OfflineTransactionInfo(
                    false,
                    null,
                    null,
                    null,
                    false,
                ),
                event.readerResponses,
            ),
        )
    }

    override fun sendLaunchTransactionEvent(event: SendLaunchTransactionEvent) {
        TODO("Not yet implemented")
    }

    override fun sendReaderResponseEvent(event: SendReaderResponseEvent) {
        TODO("To be handled in https://tracker.example/browse/SA-90427")
    }

    override fun sendSignatureEvent(event: SendSignatureEvent) {
        TODO("To be handled in https://tracker.example/browse/SA-90427")
    }
}

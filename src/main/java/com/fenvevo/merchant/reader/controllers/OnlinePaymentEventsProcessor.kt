/*
 * Online implementation of PaymentEventsListener that turns each payment event into an RPC action
 * and posts it through the reader manager together with the event's handler. Every send goes
 * through sendPaymentAction, which configures the action's URLs for the reader gateway API before
 * posting. The device info event either diverts to a mobile-initiated flow on the event bus or
 * builds the start action. App selection, reader response, signature and cancel events each map to
 * their own action keyed by transaction id. As a singleton, its api and device info fields persist
 * across payments.
 */
package com.fenvevo.merchant.reader.controllers

import com.fenvevo.base.network.serverdriven.cube.model.Directive
import com.fenvevo.base.network.serverdriven.cube.model.Params
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.controllers.usecase.GetIsMobileInitiatedPaymentUseCase
import com.fenvevo.merchant.reader.events.DeviceInfoEvent
import com.fenvevo.merchant.reader.events.PaymentEvent
import com.fenvevo.merchant.reader.events.SendAppSelectionEvent
import com.fenvevo.merchant.reader.events.SendCancelPaymentEvent
import com.fenvevo.merchant.reader.events.SendLaunchTransactionEvent
import com.fenvevo.merchant.reader.events.SendReaderResponseEvent
import com.fenvevo.merchant.reader.events.SendSignatureEvent
import com.fenvevo.merchant.reader.events.StartMobileInitiatedPaymentEvent
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.network.rpcActions.emv.rpcActionAppSelection
import com.fenvevo.merchant.reader.network.rpcActions.emv.rpcActionCancelPayment
import com.fenvevo.merchant.reader.network.rpcActions.emv.rpcActionReaderResponses
import com.fenvevo.merchant.reader.network.rpcActions.emv.rpcActionSendSignature
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction
import com.fenvevo.merchant.reader.network.rpcActions.rpcActionStart
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.screens.TapAnimation
import com.fenvevo.merchant.reader.usecase.IsMergedCheckoutEnabledUseCase
import com.fenvevo.merchant.reader.util.NetworkUtils
import com.fenvevo.reader.core.model.CardReaderDeviceInfo

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class OnlinePaymentEventsProcessor @Inject constructor(
    private val isMergedCheckoutEnabledUseCase: IsMergedCheckoutEnabledUseCase,
    private val networkUtils: NetworkUtils,
    private val rpcReaderManager: rpcReaderManager,
    private val isMobileInitiatedPaymentUseCase: GetIsMobileInitiatedPaymentUseCase,
    private val orderModel: OrderModel,
    private val eventBusWrapper: EventBusWrapper,
    private val readerPreferencesManager: ReaderPreferencesManager,
) : PaymentEventsListener {
    /**
     * This field is assigned only on the non-mobile device info path, just before it is read
     * there. Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var cardReaderDeviceInfo: CardReaderDeviceInfo

    /**
     * The field starts as TXGW, but sendPaymentAction overwrites it with TXGW_PINPLUS_READER on
     * every send, so that is the API every action posted here uses.
     */
    private var api: Directive.Api = Directive.Api.TXGW

    private fun sendPaymentAction(action: rpcAction, event: PaymentEvent) {
        val handler = event.handler
        api = Directive.Api.TXGW_PINPLUS_READER
        // The action's URLs are set for the chosen API before it is handed to the reader manager,
        // and the handler taken from the event is passed along with it.
        networkUtils.setUrlsForRpcAction(action, api, null)
        rpcReaderManager.postAction(action, true, null, handler)
    }

    override fun deviceInfoEvent(event: DeviceInfoEvent) {
        // Mobile-initiated payments skip the RPC start entirely. The tap screen and saved crypto
        // header go out as an event, and no action is sent and no device info is stored.
        if (isMobileInitiatedPaymentUseCase()) {
            eventBusWrapper.postEvent(
                StartMobileInitiatedPaymentEvent(
                    TapAnimation.screen,
                    readerPreferencesManager.savedCryptoHeader,
                ),
            )
            return
        }

        val readerResponse = event.readerResponse
        cardReaderDeviceInfo = event.cardReaderDeviceInfo

        // With merged checkout, the start action is built from the reader response and the device
        // info. Otherwise it is built from the checkout data and the reader response. Both
        // variants include the current order model.
        val action = if (isMergedCheckoutEnabledUseCase()) {
            rpcActionStart(
                readerResponse,
                cardReaderDeviceInfo,
                orderModel,
            )
        } else {
            rpcActionStart(
                event.checkoutData,
                event.readerResponse,
                orderModel,
            )
        }
        sendPaymentAction(action, event)
    }

    override fun sendAppSelectionEvent(event: SendAppSelectionEvent) {
        val transactionId = event.transactionId
        val readerParams = event.readerParams

        sendPaymentAction(rpcActionAppSelection(transactionId, readerParams), event)
    }

    override fun sendCancelPaymentEvent(event: SendCancelPaymentEvent) {
        val transactionId = event.transactionId
        val reason = event.reason
        val readerResponses = event.readerResponses

        sendPaymentAction(
            rpcActionCancelPayment(
                transactionId,
                reason,
                readerResponses,
                event.cardReaderDeviceInfo,
            ),
            event,
        )
    }

    override fun sendLaunchTransactionEvent(event: SendLaunchTransactionEvent) {
        // The send call runs first, so if building or posting the start action throws, the crypto
        // header stays stored and is not reset.
        sendPaymentAction(rpcActionStart(event.readerResponses, event.deviceInfo, orderModel), event)
        readerPreferencesManager.setCryptoHeader(null)
    }

    override fun sendReaderResponseEvent(event: SendReaderResponseEvent) {
        val transactionId = event.transactionId
        val readerResponses = event.readerResponses
        val processingResult = event.processingResult

        // Reader responses take priority: when both responses and a processing result are set,
        // only the responses, with device info, are sent. With neither set, error() throws
        // IllegalStateException while the argument is evaluated, before any URL is set or anything
        // is posted.
        sendPaymentAction(
            when {
                readerResponses != null -> {
                    rpcActionReaderResponses(
                        transactionId,
                        readerResponses,
                        event.cardReaderDeviceInfo,
                    )
                }

                processingResult != null -> {
                    rpcActionReaderResponses(
                        transactionId,
                        processingResult,
                    )
                }

                else -> {
                    error("Invalid SendReaderResponse event: responses list or processing result required!")
                }
            },
            event,
        )
    }

    override fun sendSignatureEvent(event: SendSignatureEvent) {
        val transactionId = event.transactionId
        // This cast throws if the SIGNATURE param is absent or is not a JSONObject, aborting
        // before any action is built or sent.
        val signature = event.params[Params.Key.SIGNATURE] as JSONObject
        val deviceInfo = event.cardReaderDeviceInfo

        sendPaymentAction(
            rpcActionSendSignature(transactionId, signature, deviceInfo),
            event,
        )
    }
}

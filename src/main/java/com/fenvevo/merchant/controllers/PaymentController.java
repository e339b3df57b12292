/*
 * Turns payment events from the event bus into RPC actions and posts them to the transaction
 * gateway. The constructor registers the controller on the bus, and each @Subscribe handler then
 * runs on the main thread. A handler reads the fields its event carries, builds the matching
 * action and passes it to sendPaymentAction. That method picks the endpoint from the selected
 * reader and posts the action through rpcManager along with the event's progress handler. The only
 * state is the fallback API, which setApi can replace at any time.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionAppSelection;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionCancelPayment;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionReaderResponses;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionSendSignature;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionSendStoneResponse;
import com.fenvevo.merchant.Network.rpcActions.emv.rpcActionStartEmvFlow;
import com.fenvevo.merchant.Network.rpcActions.pinplus.rpcActionDeviceInfo;
import com.fenvevo.merchant.Network.rpcActions.rpcAction;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.events.DeviceInfoEvent;
import com.fenvevo.merchant.events.PaymentEvent;
import com.fenvevo.merchant.events.SendAppSelectionEvent;
import com.fenvevo.merchant.events.SendCancelPaymentEvent;
import com.fenvevo.merchant.events.SendReaderResponseEvent;
import com.fenvevo.merchant.events.SendSignatureEvent;
import com.fenvevo.merchant.events.SendStartEmvFlowEvent;
import com.fenvevo.merchant.events.SendStoneResponseEvent;
import com.fenvevo.merchant.helpers.EmvCancelReason;
import com.fenvevo.merchant.helpers.EndpointResolver;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentController {
    /**
     * Endpoint used when neither a PIN+ nor a Stone reader is selected. It defaults to TXGW and is
     * read afresh for every action, so a setApi call affects all later requests.
     */
    public Directive.Api mApi = Directive.Api.TXGW;

    public PaymentController() {
        CoreState.getBus().register(this);
    }

    /**
     * The reader checks run in order, so when PIN+ is selected the Stone check is never reached,
     * and only the last branch reads mApi. The event's progress handler is passed on so the caller
     * can follow the request.
     */
    private void sendPaymentAction(rpcAction action, PaymentEvent event) {
        RpcEventProgressHelper.RpcEventHandler handler = event.getHandler();
        if (CoreState.isPinPlusSelected()) {
            EndpointResolver.setActionUrlForApi(action, Directive.Api.TXGW_PINPLUS_READER);
        } else if (CoreState.isStoneReaderSelected()) {
            EndpointResolver.setActionUrlForApi(action, Directive.Api.TXGW_STONE_PAYMENT);
        } else {
            EndpointResolver.setActionUrlForApi(action, mApi);
        }
        rpcManager.Instance().postAction(action, true, null, handler);
    }

    public Directive.Api getApi() {
        return mApi;
    }

    public void setApi(Directive.Api api) {
        mApi = api;
    }

    /**
     * Like every handler here, this runs on the main thread because of ThreadMode.MAIN, and it
     * forwards the transaction id and reader parameters for the chosen application.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendAppSelection(final SendAppSelectionEvent event) {
        String transactionId = event.getTransactionId();
        Map<String, Object> readerParams = event.getReaderParams();
        rpcActionAppSelection action = new rpcActionAppSelection(transactionId, readerParams);
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCancel(final SendCancelPaymentEvent event) {
        String transactionId = event.getTransactionId();
        EmvCancelReason reason = event.getReason();
        List<ReaderResponse> readerResponses = event.getReaderResponses();
        // The cancel reason and the event's reader responses are both sent with the transaction
        // id.
        rpcActionCancelPayment action = new rpcActionCancelPayment(transactionId, reason,
                readerResponses);
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendDeviceInfo(final DeviceInfoEvent event) {
        ReaderResponse readerResponse = event.getReaderResponse();
        CheckoutResponseData checkoutData = event.getCheckoutData();
        rpcActionDeviceInfo action = new rpcActionDeviceInfo(checkoutData, readerResponse);
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendReaderResponse(final SendReaderResponseEvent event) {
        Log.d("sendReaderResponse: event: " + event);
        String transactionId = event.getTransactionId();
        List<ReaderResponse> readerResponses = event.getReaderResponses();
        Integer processingResult = event.getProcessingResult();
        rpcActionReaderResponses action;
        // A non-null response list wins over a processing result, so an event holding both sends
        // only the list. An event with neither throws IllegalStateException before any request is
        // made.
        if (readerResponses != null) {
            action = new rpcActionReaderResponses(transactionId, readerResponses);
        } else if (processingResult != null) {
            action = new rpcActionReaderResponses(transactionId, processingResult);
        } else {
            throw new IllegalStateException("Invalid SendReaderResponse event: responses list or processing result required!");
        }
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSignature(final SendSignatureEvent event) {
        String transactionId = event.getTransactionId();
        // The signature is read from the event's params under Params.Key.SIGNATURE, and a value of
        // another type throws ClassCastException here.
        JSONObject signature = (JSONObject) event.getParams().get(Params.Key.SIGNATURE);
        rpcActionSendSignature action = new rpcActionSendSignature(transactionId, signature);
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendStartEmvFlow(final SendStartEmvFlowEvent event) {
        ReaderResponse readerResponse = event.getReaderResponse();
        CheckoutResponseData checkoutData = event.getCheckoutData();
        CardReaderDeviceInfo deviceInfo = event.getDeviceInfo();
        rpcActionStartEmvFlow action = new rpcActionStartEmvFlow(checkoutData, readerResponse, deviceInfo);
        sendPaymentAction(action, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendStoneResponse(final SendStoneResponseEvent event) {
        // The whole event is handed to the action rather than single fields read from it.
        rpcActionSendStoneResponse action = new rpcActionSendStoneResponse(event);
        sendPaymentAction(action, event);
    }
}

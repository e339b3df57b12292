/*
 * Turns checkout-related request events into RPC actions and posts them through rpcManager. The
 * constructor calls CoreState.getBus().k(this) and CoreState.Instance().inject(this). The handlers
 * marked m_2 with ThreadMode.MAIN each take one event type and build the matching rpcAction from
 * the event's params, from OrderModel, or from both. They then pass it to sendRpcRequest, which
 * applies the event's Directive URL and posts the action with the event's handler. setApi chooses
 * which API the default checkout directive targets. getCheckoutScreens works differently: it first
 * asks LocationManager about location services, then either posts the checkout-flow action or
 * shows a location dialog.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.Network.rpcActions.rpcAction;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCancelCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCheckoutFlow;
import com.fenvevo.merchant.Network.rpcActions.rpcActionConfirmCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetTransactionStatus;
import com.fenvevo.merchant.Network.rpcActions.rpcActionManualEntryCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionRequestReceipt;
import com.fenvevo.merchant.Network.rpcActions.rpcActionSendSms;
import com.fenvevo.merchant.Network.rpcActions.rpcActionTxGwCancelStoneCheckoutRequest;
import com.fenvevo.merchant.Network.rpcActions.rpcActionTxGwStartEcomCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionTxGwStartStoneCheckout;
import com.fenvevo.merchant.Network.rpcActions.rpcActionUpdateMerchantTutorial;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.api.LoadSumUpPaymentsActivity;
import com.fenvevo.merchant.events.ConfirmCheckoutRequestEvent;
import com.fenvevo.merchant.events.DynamicCheckoutEvent;
import com.fenvevo.merchant.events.SendCancelCheckoutRequest;
import com.fenvevo.merchant.events.SendCheckoutFlowRequestEvent;
import com.fenvevo.merchant.events.SendCheckoutRequestEvent;
import com.fenvevo.merchant.events.SendEcomTxGwStartRequestEvent;
import com.fenvevo.merchant.events.SendGetTransactionStatusRequest;
import com.fenvevo.merchant.events.SendManualEntryRequestEvent;
import com.fenvevo.merchant.events.SendMerchantTutorialUpdateEvent;
import com.fenvevo.merchant.events.SendRequestReceiptEvent;
import com.fenvevo.merchant.events.SendSmsRequestEvent;
import com.fenvevo.merchant.events.SendTxGwStoneCancelCheckoutRequestEvent;
import com.fenvevo.merchant.events.SendTxGwStoneStartRequestEvent;
import com.fenvevo.merchant.helpers.EndpointResolver;
import com.fenvevo.merchant.helpers.LocationHelper;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;
import com.fenvevo.merchant.tracking.EventTracker;

import javax.inject.Inject;

import n.b.a.m_2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CheckoutFlowController {

    @Inject
    public UserModel mUserModel;

    @Inject
    public EventTracker mTracker;

    @Inject
    public LocationManager mLocationManager;

    /**
     * Stays null until setApi runs; sendCheckoutRequest uses it only when the event brings no
     * directive.
     */
    public Directive.Api mApi;

    public CheckoutFlowController() {
        CoreState.getBus().k(this);
        CoreState.Instance().inject(this);
    }

    /**
     * Extracts the value of a {@code Params.Key} if exists on a {@code Params} object
     *
     * @param params The parameter objects
     * @param key    The key whose value needs to be processed
     * @return The value of the key if it exists, or null if it doesn't
     */
    private String prepareParamsWithKey(Params params, Params.Key key) {

        // The cast expects a String; any other value type stored under the key makes it throw
        // ClassCastException.
        String value = null;
        if (params != null && params.hasKey(key)) {
            value = (String) params.get(key);
        }

        return value;
    }

    private void sendRpcRequest(rpcAction action, DynamicCheckoutEvent event) {

        // A present directive sets the action's URL through EndpointResolver; without one, this
        // method leaves the action's URL as built.
        final Directive directive = event.getDirective();
        final RpcEventProgressHelper.RpcEventHandler handler = event.getHandler();

        if (directive != null) {
            EndpointResolver.setActionUrlForDirective(action, directive);
        }

        rpcManager.Instance().postAction(action, true, null, handler);
    }

    /**
     * Example: setApi(null) or any non-TRIANGLE value stores TXGW.
     */
    public void setApi(Directive.Api api) {
        // Any API other than TRIANGLE falls back to TXGW
        mApi = api == Directive.Api.TRIANGLE ? Directive.Api.TRIANGLE : Directive.Api.TXGW;
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendConfirmCheckout(final ConfirmCheckoutRequestEvent event) {

        sendRpcRequest(new rpcActionConfirmCheckout(event.getTransactionId(), event.getStatus()),
                event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendCheckoutRequest(final SendCheckoutRequestEvent event) {

        // The payment type and signature below are written into this OrderModel instance, and the
        // checkout action is then built from it.
        final OrderModel orderModel = OrderModel.Instance();

        final Params params = event.getParams();

        // Safe to read before the params null check, because prepareParamsWithKey returns null
        // when params is null.
        final String mobilePhone = prepareParamsWithKey(params, Params.Key.CUSTOMER_MOBILE_PHONE);

        if (params != null) {
            if (params.hasKey(Params.Key.PAYMENT_TYPE)) {
                // Numeric params arrive as Double; intValue truncates, so 2.0 gives payment type 2
                // and 2.7 also gives 2.
                orderModel.setPaymentType(((Double) params.get(Params.Key.PAYMENT_TYPE)).intValue());
            }
            if (params.hasKey(Params.Key.SIGNATURE)) {
                orderModel.setSignature((JSONObject) params.get(Params.Key.SIGNATURE));
            }
        }

        // Only a missing directive is replaced, so a directive supplied with the event takes
        // precedence over mApi.
        if (event.getDirective() == null) {
            event.setDirective(Directive.createForApiCall(mApi, Directive.Method.CHECKOUT));
        }

        // Pick the appropriate checkout request
        final rpcActionCheckout action = event.hasDeviceInfo()
                ? new rpcActionCheckout(event.getDeviceInfo(), params, orderModel)
                : new rpcActionCheckout(params, orderModel, mobilePhone);

        sendRpcRequest(action, event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendManualEntryRequest(SendManualEntryRequestEvent event) {

        final rpcActionManualEntryCheckout mPostAction = new rpcActionManualEntryCheckout(
                event.getEncryptedPan(), event.getCheckoutResponseData());

        sendRpcRequest(mPostAction, event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendStoneStartRequest(SendTxGwStoneStartRequestEvent event) {

        sendRpcRequest(new rpcActionTxGwStartStoneCheckout(event.getCheckoutResponseData()), event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendEcomChipStartRequest(SendEcomTxGwStartRequestEvent event) {

        final rpcActionTxGwStartEcomCheckout action = new rpcActionTxGwStartEcomCheckout(
                event.getCheckoutResponseData(), event.getReaderType(), event.getCardData());

        sendRpcRequest(action, event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendStoneCancelRequest(SendTxGwStoneCancelCheckoutRequestEvent event) {

        // The cancel action takes no arguments, so only the event's directive and handler shape
        // this request.
        final rpcActionTxGwCancelStoneCheckoutRequest mPostAction = new rpcActionTxGwCancelStoneCheckoutRequest();

        sendRpcRequest(mPostAction, event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendCancelCheckout(SendCancelCheckoutRequest event) {
        // The order's transaction id is parsed as a decimal int; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException before anything is sent.
        int transactionId = Integer.valueOf(OrderModel.Instance().getTransactionId());
        sendRpcRequest(new rpcActionCancelCheckout(transactionId), event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void getTransactionStatus(SendGetTransactionStatusRequest event) {
        // Uses getClientUniqueTransactionId, not the getTransactionId that sendCancelCheckout
        // reads.
        String clientTransactionId = OrderModel.Instance().getClientUniqueTransactionId();

        final Directive directive = event.getDirective();

        // Defaults to TRIANGLE whatever mApi holds, unlike sendCheckoutRequest.
        if (directive == null) {
            event.setDirective(Directive.createForApiCall(Directive.Api.TRIANGLE, Directive.Method.GET_TRANSACTION_STATUS));
        }

        sendRpcRequest(new rpcActionGetTransactionStatus(clientTransactionId), event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendSmsRequest(SendSmsRequestEvent event) {

        final Params mParams = event.getParams();
        // Either value is null when params lacks its key, and rpcActionSendSms receives those
        // nulls as they are.
        final String mobilePhone = prepareParamsWithKey(mParams, Params.Key.CUSTOMER_MOBILE_PHONE);
        final String transactionCode = prepareParamsWithKey(mParams, Params.Key.TRANSACTION_CODE);

        final rpcActionSendSms mPostAction = new rpcActionSendSms(mobilePhone, transactionCode);

        sendRpcRequest(mPostAction, event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendReceiptRequest(SendRequestReceiptEvent requestReceiptEvent) {

        final Params mParams = requestReceiptEvent.getParams();
        final String mobilePhone = prepareParamsWithKey(mParams, Params.Key.CUSTOMER_MOBILE_PHONE);
        final String email = prepareParamsWithKey(mParams, Params.Key.CUSTOMER_EMAIL_ADDRESS);
        final Directive directive = requestReceiptEvent.getDirective();
        final String transactionCode = (String) requestReceiptEvent.getParams()
                .get(Params.Key.TRANSACTION_CODE);

        // The directive's own params travel alongside the code, email and phone taken from the
        // event's params.
        final rpcActionRequestReceipt mPostAction = new rpcActionRequestReceipt(
                directive.getParams(), transactionCode, email, mobilePhone);

        sendRpcRequest(mPostAction, requestReceiptEvent);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void sendMerchantTutorialUpdate(SendMerchantTutorialUpdateEvent event) {

        final Params params = event.getParams();

        // The whole Params object is passed on unfiltered.
        sendRpcRequest(new rpcActionUpdateMerchantTutorial(params), event);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void getCheckoutScreens(final SendCheckoutFlowRequestEvent event) {

        // A retry from the affiliate dialog calls this method again, which calls
        // startFullCheckoutTiming again.
        mTracker.startFullCheckoutTiming();

        // the checkout flow is only requested once the location services state is known
        mLocationManager.areLocationServicesEnabled(new LocationManager.LocationStatusListener() {
            @Override
            public void onStatus(boolean hasPermission, boolean shouldShowRationale) {
                // All work is deferred to handleLocationStatus with the captured event.
                handleLocationStatus(event, hasPermission, shouldShowRationale);
            }
        }, event.getActivity());
    }

    /**
     * Posts the flow request when location is permitted. Otherwise it tracks the failure and
     * closes the progress dialog, then shows a dialog only when a rationale should be shown.
     */
    private void handleLocationStatus(SendCheckoutFlowRequestEvent event, boolean hasPermission, boolean shouldShowRationale) {
        if (hasPermission) {

            // Clear old card and customer data before requesting the flow
            OrderModel.Instance().clearCardAndCustomerData();

            final RpcEventProgressHelper.ResponseProgressHandler handler = event.getHandler();
            // Passes false where sendRpcRequest always passes true, and no Directive URL is
            // applied to this action.
            rpcManager.Instance().postAction(new rpcActionCheckoutFlow(), false, null, handler);

        } else {

            // The failure is tracked and the progress dialog is cancelled on every denial, whether
            // or not a dialog follows.
            mTracker.checkoutEvent("positioning_unavailable", "location_error");
            event.cancelProgressDialog();

            if (shouldShowRationale) {
                // Populated API information selects the affiliate dialog with fail and retry
                // callbacks; otherwise the plain dialog is shown with no callbacks.
                if (mUserModel.APIInformation().isApiInformationPopulated()) {
                    final Runnable onFailActionRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Sends back result code 3 and the localized geolocation-unavailable
                            // title, then finishes the activity.
                            LoadSumUpPaymentsActivity.sendAffiliateResponse(
                                    event.getActivity(), 3, CoreState.Instance()
                                            .getContext()
                                            .getString(R.string.sumup_geolocation_unavailable_title), false);

                            event.getActivity().finish();
                        }
                    };
                    final Runnable onSuccessActionRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // A retry re-enters the whole flow, including the location check and
                            // the timing start.
                            getCheckoutScreens(event);
                        }
                    };
                    LocationHelper.showLocationDialogForAffiliate(event.getActivity(),
                            onFailActionRunnable, onSuccessActionRunnable);
                } else {
                    LocationHelper.showLocationDialog(event.getActivity());
                }
            }
        }
    }

}

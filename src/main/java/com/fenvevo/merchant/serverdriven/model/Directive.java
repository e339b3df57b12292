/*
 * Describes one server-sent instruction: an action kind, and for API calls a target API, a method,
 * an endpoint and a parameter map, plus a screen reference and pass-through parameters. The static
 * create methods build preset API-call directives, and the constants keep one prebuilt instance of
 * three of them. All fields are public and writable, so any holder of a directive can change it.
 * getParamsAsBundle copies the parameter map into an Android Bundle for code that passes values
 * that way.
 */
package com.fenvevo.merchant.serverdriven.model;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class Directive implements Serializable {

    /**
     * Built once when the class loads; any change through its setters is seen by every user of
     * this constant, while createTxGwCheckoutDirective returns a fresh instance on each call.
     */
    public static final Directive SEND_TXGW_CHECKOUT = createTxGwCheckoutDirective();

    public static Directive createTxGwCheckoutDirective() {
        final Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TXGW);
        directive.setMethod(Method.CHECKOUT);
        directive.setEndpoint("/api/checkout/v0");
        return directive;
    }

    public static final Directive SEND_TXGW_STONE_PAYMENT = createStoneTxGwDirective();

    /**
     * Sets action, API and endpoint but not a method, so getMethod returns null for this
     * directive.
     */
    public static Directive createStoneTxGwDirective() {
        final Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TXGW);
        directive.setEndpoint("/api/payment/pax-stone/v0");
        return directive;
    }

    public static final Directive SEND_ECOM_TXGW_REQUEST = createEcomTxGwDirective();

    /**
     * Only action and API are set; endpoint and method stay null.
     */
    public static Directive createEcomTxGwDirective() {
        final Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TXGW_ECOM_READER);
        return directive;
    }

    public static Directive createForApiCall(final Api api, final Method method) {
        // Delegates with a null endpoint, so the result has no endpoint.
        return createForApiCall(api, method, null);
    }

    public static Directive createForApiCall(final Api api, final Method method, final String endpoint) {
        final Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setEndpoint(endpoint);
        directive.setMethod(method);
        directive.setApi(api);
        return directive;
    }


    public String mScreenRef;
    public Action mAction;
    public Method mMethod;
    public String mEndpoint;
    public Map<String, Object> mParams;
    public Api mApi;
    public Map<String, Object> mPassThroughParams;

    public Action getAction() {
        return mAction;
    }

    public Api getApi() {
        return mApi;
    }

    public String getEndpoint() {
        return mEndpoint;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    // parameters wrapped in bundle
    public Bundle getParamsAsBundle() {
        // A null map gives a null Bundle, not an empty one, so callers must handle null separately
        // from an empty parameter set.
        if ( mParams == null ) {
            return null;
        }
        final Bundle result = new Bundle();
        for ( final Map.Entry<String, Object> entry : mParams.entrySet() ) {
            Object value = entry.getValue();
            // Every value must implement Serializable or this cast throws ClassCastException; a
            // null value passes the cast and is stored as null. Example: a map {amount=10} becomes
            // a Bundle with key "amount" holding the Integer 10.
            result.putSerializable(entry.getKey(), (Serializable) value);
        }
        return result;
    }

    public Map<String, Object> getPassThroughParams() {
        return mPassThroughParams;
    }

    public String getScreenRef() {
        return mScreenRef;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public void setApi(Api api) {
        mApi = api;
    }

    public void setEndpoint(final String endpoint) {
        this.mEndpoint = endpoint;
    }

    public void setMethod(final Method method) {
        this.mMethod = method;
    }

    public void setParams(final Map<String, Object> params) {
        this.mParams = params;
    }

    public void setScreenRef(String screenRef) {
        mScreenRef = screenRef;
    }

    @Override
    public String toString() {
        // Prints only action and screen ref, leaving out API, method, endpoint and parameters.
        return new StringBuffer("Directive{")
                .append("action='").append(mAction).append('\'')
                .append(", screenRef='").append(mScreenRef).append('\'')
                .append('}').toString();
    }

    public enum Action {
        API_CALL,
        OPEN_SCREEN,
        OPEN_STATIC_SCREEN,
        DISMISS,
        EMV_USER_INPUT
    }

    public enum Api {
        TRIANGLE,
        TXGW,
        TXGW_ECOM_READER,
        TXGW_STONE_PAYMENT,
        TXGW_PINPLUS_READER,
        TXGW_MANUAL_ENTRY,
        TXGW_READER_FW
    }

    public enum Method {
        MERCHANT_TUTORIAL_UPDATE,
        GET_TRANSACTION_STATUS,
        CHECKOUT,
        CANCEL_CHECKOUT,
        REQUEST_RECEIPT,
        SELECT_APP,
        MANUAL_ENTRY
    }
}

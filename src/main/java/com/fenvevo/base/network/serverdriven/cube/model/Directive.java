/*
 * Describes an action for the client to take: opening a screen identified by a reference, or
 * calling a named API method at an optional endpoint, with optional parameters. Static factories
 * build the API-call variants. getParamsAsBundle converts the parameter map for Android code that
 * passes values in a Bundle.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class Directive implements Serializable {

    /**
     * A single shared instance created during class initialization. Its public setters can change
     * it, and any change affects every caller that uses this constant.
     */
    public static final Directive SEND_TXGW_CHECKOUT = createTxGwCheckoutDirective();
    private Action mAction;
    private String mScreenRef;
    private Api mApi;
    private Method mMethod;
    private String mEndpoint;
    private Map<String, Object> mParams;
    private Map<String, Object> mPassThroughParams;

    public static Directive createForApiCall(Api api, Method method) {
        // Delegates with a null endpoint, so the resulting directive names only the API and the
        // method.
        return Directive.createForApiCall(api, method, null);
    }

    public static Directive createForApiCall(Api api, Method method, String endpoint) {
        Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setEndpoint(endpoint);
        directive.setMethod(method);
        directive.setApi(api);

        return directive;
    }

    private static Directive createTxGwCheckoutDirective() {
        Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TXGW);
        directive.setMethod(Method.CHECKOUT);
        directive.setEndpoint("/api/checkout/v0");

        return directive;
    }

    /**
     * Unlike the TXGW checkout constant, the two virtual terminal factories set no endpoint, so
     * getEndpoint returns null for them.
     */
    public static Directive createVirtualTerminalDirective() {
        Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TRIANGLE);
        directive.setMethod(Method.CHECKOUT);

        return directive;
    }

    public static Directive createVirtualTerminalStatusDirective() {
        Directive directive = new Directive();
        directive.setAction(Action.API_CALL);
        directive.setApi(Api.TRIANGLE);
        directive.setMethod(Method.GET_CHECKOUT_STATUS);

        return directive;
    }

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

    /**
     * Returns null, not an empty Bundle, when no parameters are set. Each value is cast to
     * Serializable, so a map value of any other type throws ClassCastException; a null value
     * passes the cast and is stored as null. For example, {"amount": 10} yields a Bundle whose key
     * amount holds the Integer 10.
     */
    public Bundle getParamsAsBundle() {
        if (mParams == null) {
            return null;
        }

        Bundle result = new Bundle();

        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            result.putSerializable(entry.getKey(), (Serializable) entry.getValue());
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
        this.mAction = action;
    }

    public void setApi(Api api) {
        this.mApi = api;
    }

    public void setEndpoint(String endpoint) {
        this.mEndpoint = endpoint;
    }

    public void setMethod(Method method) {
        this.mMethod = method;
    }

    public void setParams(Map<String, Object> parameters) {
        this.mParams = parameters;
    }

    public void setScreenRef(String screenRef) {
        this.mScreenRef = screenRef;
    }

    /**
     * Prints only the action and the screen reference; the API, method, endpoint and parameters
     * are omitted.
     */
    @Override
    public String toString() {
        return "Directive{"
                + "action=" + "'" + mAction + "'"
                + ", screenRef=" + "'" + mScreenRef + "'"
                + '}';
    }

    public enum Action {
        API_CALL, OPEN_SCREEN, OPEN_STATIC_SCREEN, OPEN_TAP_ON_PHONE, VIRTUAL_TERMINAL, DISMISS, EMV_USER_INPUT
    }

    public enum Api {
        TRIANGLE, TXGW, TXGW_PINPLUS_READER, TXGW_READER_FW
    }

    public enum Method {
        MERCHANT_TUTORIAL_UPDATE, GET_TRANSACTION_STATUS, CHECKOUT, GET_CHECKOUT_STATUS, CANCEL_CHECKOUT, REQUEST_RECEIPT, SELECT_APP
    }
}

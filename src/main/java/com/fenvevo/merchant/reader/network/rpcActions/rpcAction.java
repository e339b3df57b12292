package com.fenvevo.merchant.reader.network.rpcActions;

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A JSON-RPC call to one of the backend's APIs: the client sends its id, method and params to
 * baseUrl + targetApi, and the reply becomes the event that createEvent makes.
 */
public abstract class rpcAction implements rpcProtocol {
    /**
     * Shared by all actions and atomic, so ids stay unique across threads. They start at 1.
     */
    private static final AtomicInteger sNextRpcId = new AtomicInteger(1);

    /**
     * Assigned at construction, so ids follow the order actions were created, not the order they
     * were sent.
     */
    private final int mRpcId = sNextRpcId.getAndIncrement();
    private final String mTargetApi;
    private final String mMethod;
    private String mBaseUrl;
    private String mAuthToken;

    protected rpcAction(String targetApi, String method) {
        mTargetApi = targetApi;
        mMethod = method;
    }

    public int getRpcId() {
        return mRpcId;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getTargetApi() {
        return mTargetApi;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    /**
     * The Authorization header value, or null when the action carries no token.
     */
    public String getFormattedAuthToken() {
        // For example, a token abc123 gives "Bearer abc123".
        return mAuthToken == null ? null : "Bearer " + mAuthToken;
    }

    /**
     * The call's params; null sends none.
     */
    public JSONObject jsonObject() {
        return null;
    }

    /**
     * The event that carries the reply to this action.
     */
    public rpcEvent createEvent(JSONObject response) {
        // Override this to give the handler a subclass of rpcEvent with typed getters.
        return new rpcEvent(response);
    }
}

package com.fenvevo.merchant.reader.identitylib.network.rpcEvents;

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

import org.json.JSONObject;

/**
 * The reply to a login: its result holds the merchant's access token and business.
 */
public class rpcEventLogin extends rpcEvent {

    public rpcEventLogin(JSONObject response) {
        super(response);
    }

    /**
     * Null when the reply carries no result object, as with an error reply, or when the result has
     * no access token.
     */
    public String getAccessToken() {
        JSONObject result = getResultObject();
        return result == null ? null : result.optString(rpcProtocol.ATTR_ACCESS_TOKEN, null);
    }
}

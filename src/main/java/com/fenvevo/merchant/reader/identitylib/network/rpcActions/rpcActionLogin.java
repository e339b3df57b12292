/*
 * Every login action goes to the auth target's login method and builds its params in one place:
 * subclasses only add their credentials. Each reply is parsed as rpcEventLogin, whose
 * getAccessToken the login handlers read.
 */
package com.fenvevo.merchant.reader.identitylib.network.rpcActions;

import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin;
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * A login call to the auth API; the subclasses add the credentials it logs in with.
 */
public abstract class rpcActionLogin extends rpcAction {

    protected rpcActionLogin() {
        super(TARGET_AUTH, METHOD_LOGIN);
    }

    protected abstract void putCredentials(JSONObject params) throws JSONException;

    @Override
    public JSONObject jsonObject() {
        JSONObject params = new JSONObject();
        try {
            putCredentials(params);
            // The locale is added after the credentials and comes from the device default, for
            // example "en_US".
            params.put(ATTR_LOGIN_LOCALE, Locale.getDefault().toString());
        } catch (JSONException e) {
            // jsonObject() declares no checked exception, so a JSON failure surfaces as an
            // unchecked one.
            throw new IllegalStateException(e);
        }
        return params;
    }

    @Override
    public rpcEvent createEvent(JSONObject response) {
        return new rpcEventLogin(response);
    }
}

/*
 * Copies login results into the shared identity state. processLoginEvent parses the event's result
 * object into a fresh IdentityModel. It then writes the access token to the injected IdentityModel
 * and, as the legacy token, to IdentityPreferencesManager, and finally copies the business. The
 * class is a deprecated singleton holding only these two injected collaborators.
 */
package com.fenvevo.merchant.reader.identitylib.models;

import com.fenvevo.android.logging.Log;
import com.fenvevo.base.network.serverdriven.cube.json.JsonHelperFactory;
import com.fenvevo.base.network.serverdriven.cube.json.JsonParsingException;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for processing login events and saving the access token, also as legacy token.
 *
 */

@Deprecated
@Singleton
public class LegacyIdentityModel {

    private final IdentityModel mIdentityModel;
    private final IdentityPreferencesManager mIdentityPreferencesManager;

    @Inject
    public LegacyIdentityModel(IdentityModel identityModel, IdentityPreferencesManager identityPreferencesManager) {
        mIdentityModel = identityModel;
        mIdentityPreferencesManager = identityPreferencesManager;
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    public void processLoginEvent(rpcEventLogin event) {
        Log.v("processLoginEvent() called with: event = [" + event + "]");

        // Parsing happens before any setter, so a JsonParsingException leaves both the model and
        // the stored preferences untouched; the error is only printed and the caller gets no
        // signal.
        try {
            IdentityModel identityModel = JsonHelperFactory.getParser().parse(event.getResultObject(), IdentityModel.class);
            mIdentityModel.setAccessToken(identityModel.getAccessToken());
            mIdentityPreferencesManager.setLegacyToken(identityModel.getAccessToken());
            mIdentityModel.setBusiness(identityModel.getBusiness());
        } catch (JsonParsingException e) {
            e.printStackTrace();
        }
    }
}

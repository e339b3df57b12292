/*
 * checkAccessToken either does nothing or posts one password login, and it returns before the
 * reply comes; the session is restored later, inside the reply handler. That handler updates the
 * identity model's access token and the stored legacy token, the same pair SumUpAPI.logout clears.
 */
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.android.logging.Log;
import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithPassword;
import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin;
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.reader.network.rpcReaderManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the merchant's session: when the SDK holds no access token but the merchant's credentials are stored,
 * it logs in again with them through the reader SDK's RPC manager.
 */
@Singleton
public class AccessTokenHelper implements AccessTokenChecker {

    private final IdentityModel mIdentityModel;
    private final IdentityPreferencesManager mIdentityPreferencesManager;
    private final rpcReaderManager mRpcReaderManager;

    @Inject
    public AccessTokenHelper(IdentityModel identityModel, IdentityPreferencesManager identityPreferencesManager,
            rpcReaderManager rpcReaderManager) {
        mIdentityModel = identityModel;
        mIdentityPreferencesManager = identityPreferencesManager;
        mRpcReaderManager = rpcReaderManager;
    }

    @Override
    public void checkAccessToken() {
        // Any token already held stops here, whether valid or not; the stored credentials are used
        // only while the model holds none.
        if (mIdentityModel.getAccessToken() != null) {
            return;
        }
        String emailAddress = mIdentityPreferencesManager.getEmailAddress();
        String hashedPassword = mIdentityPreferencesManager.getHashedPassword();
        // Both the e-mail address and the hashed password must be stored; with either one missing,
        // no login is tried.
        if (emailAddress == null || hashedPassword == null) {
            return;
        }
        Log.v("checkAccessToken(): no access token, logging in with the stored credentials");
        // The true is the login's keep_logged_in flag; the handler is built without a dialog, so
        // there is no progress indicator to dismiss.
        mRpcReaderManager.postAction(new rpcActionLoginWithPassword(emailAddress, hashedPassword, true), false, null,
                new RpcEventProgressHelper.ResponseProgressHandler<rpcEventLogin>() {
                    @Override
                    public void onSuccess(rpcEventLogin event) {
                        // The model gets the token first, then the preferences, then processEvent
                        // reads the rest of the login result; a reply without a token stores null
                        // in both.
                        mIdentityModel.setAccessToken(event.getAccessToken());
                        mIdentityPreferencesManager.setLegacyToken(event.getAccessToken());
                        mIdentityModel.processEvent(event.getResultObject());
                    }

                    @Override
                    public void onError(rpcEvent event) {
                        Log.w("Logging in with the stored credentials failed: " + event.getPrintableErrorMessage());
                    }
                });
    }
}

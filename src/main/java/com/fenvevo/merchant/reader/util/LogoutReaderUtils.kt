/*
 * Clears login data and session state. logout wipes credentials by the path the auth toggle
 * selects, then nulls the stored country, last merchant code and activation code. clearState
 * separately resets the affiliate, order pad, reader core and RPC response listeners. Callers that
 * need both kinds of cleanup must call both methods.
 */
package com.fenvevo.merchant.reader.util

import com.fenvevo.android.logging.Log
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLogout
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.network.rpcReaderManager
import javax.inject.Inject

class LogoutReaderUtils @Inject constructor(
    private val identityModel: IdentityModel,
    private val orderModel: OrderModel,
    private val identityAuthLoginToggle: IdentityAuthLoginToggle,
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val identityPreferencesManager: IdentityPreferencesManager,
    private val authRequestProvider: AuthRequestProvider,
    private val affiliateModel: AffiliateModel,
    private val rpcReaderManager: rpcReaderManager,
    private val readerCoreManager: ReaderCoreManager,
) {

    fun logout() {
        if (identityAuthLoginToggle.isEnabled()) {
            clearAuthLoginCredentials(identityModel)
        } else {
            clearOldLoginCredentials(identityModel)
        }
        // These three values are cleared on both credential paths.
        identityPreferencesManager.country = null
        identityPreferencesManager.lastLoggedInMerchantCode = null
        readerPreferencesManager.activationCode = null
    }

    fun clearState() {
        Log.v("clearState() called")
        affiliateModel.reset()
        orderModel.clearOrderPad()
        readerCoreManager.reset()
        rpcReaderManager.clearResponseListeners()
    }

    /**
     * Clears the auth-flow state: the logged-in flag and the request provider's stored data.
     */
    private fun clearAuthLoginCredentials(identityModel: IdentityModel) {
        Log.v("clearAuthLoginCredentials() called with: identityModel = [$identityModel]")
        identityModel.isLoggedInWithAuth = false
        authRequestProvider.clear()
    }

    @Deprecated("")
    private fun clearOldLoginCredentials(identityModel: IdentityModel) {
        Log.v("clearOldLoginCredentials() called with: identityModel = [$identityModel]")
        // The logout action is posted only while an access token is present, and it is posted
        // before the token is cleared.
        if (identityModel.accessToken != null) {
            rpcReaderManager.postAction(rpcActionLogout())
            identityModel.clearAccessToken()
        }
        // The stored password is cleared even when no token was held.
        identityPreferencesManager.password = null
    }

}

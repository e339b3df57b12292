/*
 * Answers an invalid-token signal by having the login intent provider start its invalid-auth-token
 * login flow.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin

import com.fenvevo.identity.auth.token.InvalidTokenHandler
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider

class InvalidTokenCallback(
    private val loginIntentProvider: LoginIntentProvider,
) : InvalidTokenHandler {

    override fun onInvalidToken() {
        loginIntentProvider.startForInvalidAuthToken()
    }
}

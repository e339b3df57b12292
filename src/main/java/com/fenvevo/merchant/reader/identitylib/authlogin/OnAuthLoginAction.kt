/*
 * A sealed set of auth login outcomes, so a when over it must handle cancellation, a request
 * error, null data and success.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin

import com.fenvevo.identity.auth.api.sso.model.response.error.LoginFlowError

internal sealed interface OnAuthLoginAction {
    object AuthCancelled : OnAuthLoginAction
    data class AuthRequestError(val loginFlowError: LoginFlowError) : OnAuthLoginAction
    object NullDataFailure : OnAuthLoginAction
    /**
     * Success carries the token that the login flow returned.
     */
    data class Succeeded(val token: String) : OnAuthLoginAction
}

/*
 * Hands the access token held by IdentityModel to a TokenProvider callback, answering
 * synchronously within getToken and reporting an error when no usable token exists.
 */
package com.fenvevo.identity.login.tokenprovider

import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.login.models.IdentityModel
import javax.inject.Inject

/**
 * A custom [TokenProvider] that returns the current access token.
 */
internal class LegacyTokenProvider @Inject constructor(
    private val identityModel: IdentityModel,
) : TokenProvider {

    override fun getToken(callback: TokenProvider.TokenCallback) {
        val resolvedToken = identityModel.getAccessToken()

        // Null, empty and whitespace-only tokens all take the error path; only a non-blank token
        // reaches onSuccess.
        if (!resolvedToken.isNullOrBlank()) {
            callback.onSuccess(resolvedToken)
        } else {
            Log.e("Access token is null or blank")
            // No TokenError is available here, so callers receive null in onError.
            callback.onError(null)
        }
    }
}

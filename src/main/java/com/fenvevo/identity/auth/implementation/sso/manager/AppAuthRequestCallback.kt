/*
 * Receives the outcome of the authorization activity and of the token request, and passes each one
 * to AppAuthRequestManager. onActivityResult first drops the one-shot launcher. It then either
 * parses the returned Intent into a response/exception pair for the manager to persist, or
 * publishes a Failed state for a cancelled or data-less result. onTokenRequestCompleted forwards a
 * token response that has an access token to the manager's auth-state update and reports every
 * other outcome as a mapped error.
 */
package com.fenvevo.identity.auth.implementation.sso.manager

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.sso.model.response.AuthRequestState
import com.fenvevo.identity.auth.api.sso.model.response.error.AuthRequestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Key under which the authorization response JSON is read from the result Intent; when it is
 * absent the parsed response is null.
 */
private const val EXTRA_AUTH_RESPONSE = "net.openid.appauth.AuthorizationResponse"

internal class AppAuthRequestCallback(
    private val manager: AppAuthRequestManager,
) : ActivityResultCallback<ActivityResult>, AuthorizationService.TokenResponseCallback {

    override fun onActivityResult(activityResult: ActivityResult) {
        // A fresh scope on the main dispatcher is needed because persistAuthorizationResponse
        // suspends and the launcher is unregistered on the main thread; the scope is not tied to
        // any lifecycle.
        CoroutineScope(manager.dispatcherProvider.main).launch {
            // Unregistering frees the fixed registry key, so the next initAuthRequest can register
            // it again.
            manager.currentAuthRequestLauncher?.unregister()
            manager.currentAuthRequestLauncher = null

            Log.v("handleAuthRequestResult() called with: authRequestResult = $activityResult")

            val authRequestResultData = activityResult.data
            val resultCode = activityResult.resultCode

            // A RESULT_OK with null data skips this branch and falls to the last one, as does any
            // result code other than OK or CANCELED.
            if (resultCode == RESULT_OK && authRequestResultData != null) {
                val parsedAuthResponse = authRequestResultData.parseAuthRequestResultData()

                manager.persistAuthorizationResponse(parsedAuthResponse.authResponse, parsedAuthResponse.authException)
            } else if (resultCode == RESULT_CANCELED) {
                manager.updateAuthRequestResultStateFlow(AuthRequestState.Failed(AuthRequestException.AuthRequestActivityResultIsCancelled))
            } else {
                manager.updateAuthRequestResultStateFlow(AuthRequestState.Failed(AuthRequestException.AuthRequestActivityResultDataIsNull))
            }
        }
    }

    override fun onTokenRequestCompleted(
        response: TokenResponse?,
        ex: AuthorizationException?,
    ) {
        if (response != null) {
            // A response without an access token is reported as ID_TOKEN_VALIDATION_ERROR, which
            // handleAuthRequestException turns into LoginFlowError.InvalidToken.
            if (response.accessToken == null) {
                Log.e("Authorization token is null")
                manager.handleAuthRequestException(
                    AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR,
                )
            } else {
                Log.d("Authorization token exchange succeeded")
                manager.updateAuthState(response, ex)
            }
        } else {
            Log.e("Authorization token exchange failed, ex=$ex")
            // ex may be null here; the manager then reports GenericError.
            manager.handleAuthRequestException(ex)
        }
    }
}

private fun Intent.parseAuthRequestResultData(): AuthRequestResultData {
    Log.v("parseAuthRequestResultData() called with: authRequestResultData = $this")

    val authResponse = if (!hasExtra(EXTRA_AUTH_RESPONSE)) {
        null
    } else {
        try {
            AuthorizationResponse.jsonDeserialize(JSONObject(this.getStringExtra(EXTRA_AUTH_RESPONSE)))
        } catch (ex: JSONException) {
            // The exception escapes the launching coroutine in onActivityResult, so no state is
            // published for it.
            throw IllegalArgumentException("Intent contains malformed auth response", ex)
        }
    }

    // Read regardless of the response, so both values can be set at once.
    val authException = AuthorizationException.fromIntent(this)

    Log.d("Authorization response=" + authResponse + "exception=" + authException)

    return AuthRequestResultData(
        authResponse = authResponse,
        authException = authException,
    )
}

private data class AuthRequestResultData(
    val authResponse: AuthorizationResponse?,
    val authException: AuthorizationException?,
)

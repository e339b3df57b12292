/*
 * Runs an OAuth authorization-code login through AppAuth, for login, signup and migration. Each
 * launch method fetches the service configuration for the environment's auth URL, persists a new
 * AuthState built from it, builds an authorization request and starts the browser activity for a
 * result. When the result Intent comes back, finalizeAuthorization folds the response into the
 * repository's latest AuthState, then either reports an error or exchanges the code for tokens and
 * folds the token response in too. The query methods read that same AuthState and clear drops it,
 * so a launch has to come before finalization.
 */
package com.fenvevo.identity.auth.manager

import android.app.Activity
import android.content.Intent
import com.fenvevo.base.common.environment.EnvironmentHandler
import com.fenvevo.base.network.model.ApiResponse
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.identity.auth.helper.AuthErrorHelper
import com.fenvevo.identity.auth.helper.MonitoringHelper
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import logging.ReadersManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

/**
 * Implementation of [AuthManager] using the AppAuth library.
 *
 * This manager handles the OAuth 2.0 flow for user authentication (login, signup and migration)
 * by redirecting the user to a web-based authentication portal.
 * It manages the authorization service, token exchange, and state persistence.
 *
 * @property authorizationService The AppAuth service used to communicate with the identity provider.
 * @property repository The repository used for fetching configuration and persisting auth state.
 * @property monitoringHelper Helper for logging authentication monitoring events.
 * @property authErrorHelper Helper for mapping authentication errors to the internal domain model.
 * @property authConfig Configuration provider for the redirect URI.
 * @property environmentHandler Provider for environment-specific URLs (auth endpoints).
 */
class AppAuthManager @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val repository: AuthRepository,
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper,
    private val authConfig: AuthConfig,
    private val environmentHandler: EnvironmentHandler,
) : AuthManager {

    /**
     * Sent unchanged on every request built here, so login, signup and migration all ask for the
     * same scopes.
     */
    private val scopes: List<String> = listOf("openid", "offline", "classic")

    /**
     * Builds the token request from the code in the authorization response and sends it; the
     * result comes back later in the lambda, so this method returns before any token exists. The
     * parameter shadows the field of the same name, and finalizeAuthorization passes that field
     * in.
     */
    private fun exchangeToken(
        authorizationService: AuthorizationService,
        authorizationResponse: AuthorizationResponse,
        authorizationCallback: AuthManager.AuthorizationCallback,
    ) {
        ReadersManager.debug(
            "exchangeToken() called with: authorizationService = $authorizationService" +
                ", authorizationResponse = $authorizationResponse" +
                ", authorizationCallback = $authorizationCallback",
        )
        authorizationService.performTokenRequest(
            authorizationResponse.createTokenExchangeRequest(),
        ) { tokenResponse, authorizationException ->
            handleTokenExchangeResult(authorizationCallback, tokenResponse, authorizationException)
        }
    }

    /**
     * A null token response counts as failure whatever the exception holds, so the exception may
     * be null here and the error helper has to map a null value too.
     */
    private fun handleTokenExchangeResult(
        authorizationCallback: AuthManager.AuthorizationCallback,
        tokenResponse: TokenResponse?,
        authorizationException: AuthorizationException?,
    ) {
        if (tokenResponse == null) {
            ReadersManager.error("Authorization token exchange failed, ex=$authorizationException")
            authorizationCallback.onError(
                authErrorHelper.getLoginFlowErrorFromException(
                    authorizationException,
                ),
            )
            // Monitoring is logged after the callback has already been told of the failure.
            monitoringHelper.logFailedAuth(authorizationException)
            return
        }
        ReadersManager.info("Authorization token exchange succeeded")
        // The state is persisted before onSuccess, so a callback that calls getCachedToken or
        // isAuthenticated sees the new tokens.
        updateAuthState(tokenResponse, authorizationException)
        // The token can still be null here, which is why onSuccess takes a nullable String.
        authorizationCallback.onSuccess(tokenResponse.accessToken)
    }

    /**
     * Builds a code-flow request for CLIENT_ID and the redirect URI. isSignUp only picks the
     * prompt: showSignUp passes true and gets "create", while showAuthorization and showMigration
     * leave it false and get "login". A null prefillEmail is passed on to setLoginHint as it is.
     */
    private fun getAuthorizationRequest(
        authConfiguration: AuthorizationServiceConfiguration,
        prefillEmail: String?,
        isSignUp: Boolean = false,
        preAuthHint: String? = null,
        uuid: UUID? = null,
    ): AuthorizationRequest {
        val builder = AuthorizationRequest.Builder(
            authConfiguration,
            CLIENT_ID,
            ResponseTypeValues.CODE,
            authConfig.redirectUri,
        )
            .setScopes(scopes)
            .setLoginHint(prefillEmail)
            .setPrompt(if (isSignUp) PROMPT_CREATE else PROMPT_LOGIN)
        // Locale.toString joins its parts with underscores, so a default locale of English in the
        // United States is sent as "en_US".
        val additionalParams = mutableMapOf(
            "ui_locales" to Locale.getDefault().toString(),
            "in_app" to "true",
        )
        // Optional parameters are added only when present, so a null hint or uuid leaves out the
        // key instead of sending an empty value.
        preAuthHint?.let {
            additionalParams[PARAM_PRE_AUTH_HINT] = it
        }
        uuid?.let {
            additionalParams[DEVICE_ID] = it.toString()
        }
        builder.setAdditionalParameters(additionalParams)
        return builder.build()
    }

    /**
     * Launches the request with RC_AUTH. Login and signup share this path, while showMigration
     * starts its own intent with RC_MIGRATION so the two kinds of result can be told apart by
     * request code.
     */
    private fun startAuthorization(
        activity: Activity,
        authorizationRequest: AuthorizationRequest,
    ) {
        ReadersManager.debug(
            "startAuthorization() called with: activity = $activity" +
                ", authorizationRequest = $authorizationRequest",
        )
        activity.startActivityForResult(
            authorizationService.getAuthorizationRequestIntent(authorizationRequest),
            AuthManager.RC_AUTH,
        )
    }

    /**
     * Reads the latest state, updates it with the authorization result and persists it again. The
     * TokenResponse overload below follows the same steps.
     */
    private fun updateAuthState(resp: AuthorizationResponse?, ex: AuthorizationException?) {
        ReadersManager.debug("updateAuthState() called with: authResp = $resp, ex = $ex")
        val authState = repository.latestAuthState
        authState.update(resp, ex)
        repository.persistAuthState(authState)
    }

    private fun updateAuthState(resp: TokenResponse?, ex: AuthorizationException?) {
        ReadersManager.debug("updateAuthState() called with: tokenResp = $resp, ex = $ex")
        val authState = repository.latestAuthState
        authState.update(resp, ex)
        repository.persistAuthState(authState)
    }

    /**
     * Delegates to the repository; afterwards the query methods reflect whatever state the
     * repository holds.
     */
    override fun clear() {
        ReadersManager.debug("clear() called")
        return repository.clearAuthState()
    }

    /**
     * The state is updated with whatever the Intent carried, even on failure, before anything is
     * checked. The exception is checked before the response, so it wins when both are present. The
     * token exchange starts only when there is a response and no exception.
     */
    override fun finalizeAuthorization(
        data: Intent,
        authorizationCallback: AuthManager.AuthorizationCallback,
    ) {
        ReadersManager.debug("handleAuthorizationResult() called with: data = [$data]")
        val authResp = AuthorizationResponse.fromIntent(data)
        val authEx = AuthorizationException.fromIntent(data)
        ReadersManager.info("Authorization response=${authResp}exception=${authEx}")
        updateAuthState(authResp, authEx)
        if (authEx != null) {
            ReadersManager.error("Authentication failed, ex=$authEx")
            authorizationCallback.onError(authErrorHelper.getLoginFlowErrorFromException(authEx))
            monitoringHelper.logFailedAuth(authEx)
            return
        }
        // Reached when the Intent holds neither a response nor an exception; the error is mapped
        // from null and monitoring is logged with no argument.
        if (authResp == null) {
            ReadersManager.error("Authentication response is null")
            authorizationCallback.onError(authErrorHelper.getLoginFlowErrorFromException(null))
            monitoringHelper.logFailedAuth()
            return
        }
        exchangeToken(authorizationService, authResp, authorizationCallback)
    }

    /**
     * Returns null until a token exchange has succeeded on the latest state.
     */
    override fun getCachedToken(): String? {
        ReadersManager.debug("getCachedToken() called")
        return repository.latestAuthState.accessToken
    }

    override suspend fun getMigrationHint(
        legacyToken: String,
        legacyEmail: String,
        legacyPassword: String,
    ): ApiResponse<PreAuthResponse> {
        // Credentials are masked so they never reach the log output
        ReadersManager.debug(
            "getMigrationHint() called with: legacyToken=***, legacyEmail=$legacyEmail, " +
                "legacyPassword=***",
        )
        // Delegates straight to the repository without reading or changing the auth state.
        return repository.getLoginMigrationHint(
            legacyToken,
            legacyEmail,
            legacyPassword,
        )
    }

    /**
     * Both this check and needsTokenRefresh below read flags straight from the latest AuthState.
     */
    override fun isAuthenticated(): Boolean {
        ReadersManager.debug("isAuthenticated() called")
        return repository.latestAuthState.isAuthorized
    }

    override fun needsTokenRefresh(): Boolean {
        ReadersManager.debug("needsTokenRefresh() called")
        return repository.latestAuthState.needsTokenRefresh
    }

    /**
     * Suspends while the configuration is fetched, then persists a state that holds only that
     * configuration and no tokens, before the browser opens.
     */
    override suspend fun showAuthorization(activity: Activity, prefillEmail: String?, uuid: UUID?) {
        ReadersManager.debug("showAuthorization() called with: activity = $activity, prefillEmail = $prefillEmail")
        val authServiceConfiguration =
            repository.fetchConfiguration(environmentHandler.getAuthUrl())
        repository.persistAuthState(AuthState(authServiceConfiguration))
        val request = getAuthorizationRequest(
            authServiceConfiguration,
            prefillEmail = prefillEmail,
            uuid = uuid,
        )
        startAuthorization(activity, request)
    }

    /**
     * Same steps as showAuthorization, but with no login hint, the hint sent as preauth_hint, and
     * RC_MIGRATION as the request code.
     */
    override suspend fun showMigration(activity: Activity, hint: String, uuid: UUID?) {
        ReadersManager.debug("showMigration() called with: activity = $activity, hint = $hint")
        val authServiceConfiguration =
            repository.fetchConfiguration(environmentHandler.getAuthUrl())
        repository.persistAuthState(AuthState(authServiceConfiguration))
        activity.startActivityForResult(
            authorizationService.getAuthorizationRequestIntent(
                getAuthorizationRequest(
                    authServiceConfiguration,
                    prefillEmail = null,
                    preAuthHint = hint,
                    uuid = uuid,
                ),
            ),
            AuthManager.RC_MIGRATION,
        )
    }

    /**
     * Signup is the only path that sets isSignUp, so its request carries the "create" prompt.
     */
    override suspend fun showSignUp(activity: Activity, uuid: UUID?) {
        ReadersManager.debug("signUp() called with: activity = $activity")
        val authServiceConfiguration =
            repository.fetchConfiguration(environmentHandler.getAuthUrl())
        repository.persistAuthState(AuthState(authServiceConfiguration))
        val request = getAuthorizationRequest(
            authServiceConfiguration,
            prefillEmail = null,
            isSignUp = true,
            uuid = uuid,
        )
        startAuthorization(activity, request)
    }

    companion object {
        /**
         * Sent as the client_id of every authorization request built here.
         */
        private const val CLIENT_ID = "android_merchant_app"

        private const val PROMPT_CREATE = "create"
        private const val PROMPT_LOGIN = "login"

        /**
         * Extra parameter names put into the request's additional parameters, along with
         * ui_locales and in_app.
         */
        private const val PARAM_PRE_AUTH_HINT = "preauth_hint"

        private const val DEVICE_ID = "device_id"
    }
}

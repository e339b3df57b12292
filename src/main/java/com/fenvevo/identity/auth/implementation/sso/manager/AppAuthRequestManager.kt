/*
 * Runs an OAuth authorization-code login through AppAuth: it builds the request, opens it in a
 * custom tab, and gives AppAuthRequestCallback the hooks it calls as results arrive.
 * initAuthRequest merges caller scopes and params into instance-held collections and moves
 * login_hint out of params. It resolves the service configuration for the current environment,
 * storing a new AuthState as a side effect, then registers and launches a result launcher. Results
 * come back through persistAuthorizationResponse, exchangeToken, updateAuthState and
 * handleAuthRequestException, which write to the repository or publish a Failed state.
 */
package com.fenvevo.identity.auth.implementation.sso.manager

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.contracts.AuthEnvironmentContract
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.sso.model.request.AuthRequestConfig
import com.fenvevo.identity.auth.api.sso.model.response.AuthRequestState
import com.fenvevo.identity.auth.api.sso.model.response.error.AuthRequestException
import com.fenvevo.identity.auth.api.sso.model.response.error.LoginFlowError
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

internal class AppAuthRequestManager(
    private val authorizationService: AuthorizationService,
    private val repository: AuthRepository,
    private val authEnvironmentContract: AuthEnvironmentContract,
    private val identityObservabilityLogger: AuthLoggingContract,
    private val authErrorHelper: AuthErrorHelper,
    private val requestProvider: TokenExchangeRequestProvider,
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
) : AuthRequestManager {

    /**
     * Set by AppAuthRequestProvider before each request starts, so updates always find it.
     */
    internal lateinit var authRequestStateStateFlow: MutableStateFlow<AuthRequestState>
    /**
     * Kept across calls on the same instance; initAuthRequest appends with addAll, so entries are
     * added, not replaced.
     */
    private val scopes = mutableListOf("openid", "offline", "classic")
    /**
     * Assigned in initAuthRequest before the request is built; reading it earlier throws.
     */
    private lateinit var prompt: String
    /**
     * Sent as an additional parameter on every request unless a caller param with the same key
     * overwrites it.
     */
    private val params = mutableMapOf<String, String>().apply { put("in_app", "true") }

    // Launcher for the authorization activity.
    internal var currentAuthRequestLauncher: ActivityResultLauncher<Intent>? = null

    override suspend fun initAuthRequest(
        activity: SSOLoginActivity,
        authRequestConfig: AuthRequestConfig,
    ) {
        Log.v("initAuthRequest() called with: isSignUp = false, authRequestConfig = $authRequestConfig")

        // Null scopes leave the defaults as they are.
        authRequestConfig.scopes?. let {
            this@AppAuthRequestManager.scopes.addAll(it)
        }

        // putAll overwrites on equal keys, e.g. a caller in_app=false replaces "true".
        authRequestConfig.params?. let {
            this@AppAuthRequestManager.params.putAll(it)
        }

        this@AppAuthRequestManager.prompt = "login"
        // Taken out of params so it goes through setLoginHint rather than as an additional
        // parameter; null when absent, which sets no hint.
        val loginHint = params.remove("login_hint")
        val authIntent = getAuthRequestIntent(authRequestConfig, loginHint)

        Log.v("startAuthRequest() called with: authIntent = $authIntent")

        withContext(dispatcherProvider.main) {
            val activityResultRegistry = activity.activityResultRegistry
            // Pass-through contract: the Intent is launched unchanged and the raw result code and
            // data reach the callback as an ActivityResult.
            val launcher = object : ActivityResultContract<Intent, ActivityResult>() {
                    override fun createIntent(
                        context: Context,
                        input: Intent,
                    ) = input

                    override fun parseResult(
                        resultCode: Int,
                        intent: Intent?,
                    ) = ActivityResult(resultCode, intent)
            }

            // Registered without a lifecycle owner under a fixed key, so it stays until
            // AppAuthRequestCallback unregisters it on the result.
            currentAuthRequestLauncher = activityResultRegistry.register(
                "sumup_auth",
                launcher,
                AppAuthRequestCallback(this@AppAuthRequestManager),
            )

            // Opens the authorization activity.
            currentAuthRequestLauncher?.launch(authIntent)
        }
    }

    internal suspend fun persistAuthorizationResponse(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?,
    ) {
        Log.v("persistAuthorizationResponse() called with: authResponse = $authResponse, authException = $authException")

        repository.persistAuthorizationResponse(authResponse, authException)
    }

    /**
     * The token response comes back through a new AppAuthRequestCallback's
     * onTokenRequestCompleted, not through this method's return.
     */
    internal suspend fun exchangeToken(authResponse: AuthorizationResponse?) {
        Log.v("exchangeToken() called with: authResponse = $authResponse")

        val tokenRequest = requestProvider.tokenExchangeRequest(authResponse)
        authorizationService.performTokenRequest(tokenRequest, AppAuthRequestCallback(manager = this))
    }

    internal fun updateAuthState(
        tokenResponse: TokenResponse?,
        exception: AuthorizationException?,
    ) {
        Log.v("updateAuthState() called with: tokenResponse = $tokenResponse, exception = $exception")

        repository.updateAuthState(tokenResponse, exception)
    }

    internal fun handleAuthRequestException(authException: AuthorizationException?) {
        Log.v("handleAuthException() called with: authException = $authException")

        // Matches AppAuth's predefined exceptions by equality; e.g. NETWORK_ERROR gives
        // NetworkError, while null or any OAuth server error gives GenericError.
        val loginFlowError = when (authException) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR -> LoginFlowError.NetworkError
            AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR -> LoginFlowError.InvalidToken
            else -> LoginFlowError.GenericError
        }

        // A null exception is still logged, with a placeholder message and a newly created
        // Exception.
        identityObservabilityLogger.logUnexpectedError(
            message = authException?.message ?: "Auth failed",
            throwable = authException ?: Exception("Auth failed for unknown reason"),
        )
        updateAuthRequestResultStateFlow(AuthRequestState.Failed(AuthRequestException.AuthRequestError(error = loginFlowError)))
    }

    internal fun updateAuthRequestResultStateFlow(authRequestResultState: AuthRequestState) {
        Log.v("updateAuthResultStateFlow() called")
        // Throws if the flow has not been assigned yet, since it is lateinit.
        authRequestStateStateFlow.value = authRequestResultState
    }

    private suspend fun getAuthRequestIntent(authRequestConfig: AuthRequestConfig, loginHint: String?): Intent {
        val authRequest = getAuthorizationRequest(authRequestConfig, loginHint)
        val customTabsIntent = authorizationService.createCustomTabsIntentBuilder().build().apply {
            // Asks for the custom tab to be launched as a Trusted Web Activity.
            intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
        }
        // Combines the request and the custom tab intent into one Intent that starts AppAuth's
        // authorization flow.
        return authorizationService.getAuthorizationRequestIntent(authRequest, customTabsIntent)
    }

    private suspend fun getAuthorizationRequest(
        authRequestConfig: AuthRequestConfig,
        loginHint: String?,
    ): AuthorizationRequest {
        // Suspends for the environment lookup and also stores a new AuthState before the request
        // is built.
        val persistedConfig = getPersistedConfig()
        val clientId = authRequestConfig.clientId
        // The builder generates a random state, nonce and PKCE code verifier.
        return AuthorizationRequest.Builder(
            persistedConfig,
            clientId,
            ResponseTypeValues.CODE,
            authRequestConfig.redirectUri,
        )
            .setScopes(scopes)
            .setLoginHint(loginHint)
            .setPrompt(prompt)
            .setAdditionalParameters(params)
            .build()
    }

    private suspend fun getPersistedConfig(): AuthorizationServiceConfiguration {
        val authEnvironment =authEnvironmentContract.getAuthEnvironment()
        // The configuration is chosen by the environment's authUrl, so a change of environment
        // yields a different endpoint set.
        val configuration = repository .getAuthConfigurationForEnvironment(authEnvironment.authUrl)
        // Stores an AuthState that holds only the configuration, before any authorization response
        // exists.
        repository.persistAuthState(AuthState(configuration))
        return configuration
    }
}

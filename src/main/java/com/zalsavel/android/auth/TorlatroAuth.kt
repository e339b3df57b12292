package com.zalsavel.android.auth

import android.content.Context
import com.zalsavel.android.auth.log.Logger
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.net.httpClient
import c3.LogAdapter
import c3.LoggerSink
import d3.AccessToken
import d3.AuthTokens
import d3.BaseUrl
import d3.UserConfig
import java.util.Locale
import kotlin.jvm.Volatile
import t3.HttpClient
import z2.BackendEnvironment
import z2.LoginSpec
import z2.VerifySpec

/**
 * Defines functionality that can be used to perform operations with the auth module.
 */
interface TorlatroAuth {
    /**
     * Determines if the user is logged in.
     * @return [Boolean] value
     */
    fun isLoggedIn(): Boolean

    /**
     * Returns the current user config, or a failure if the user is not logged in.
     * @return [UserConfig] result
     */
    fun getUser(): Result<UserConfig, Throwable>

    /**
     * Adds a listener for the user config.
     * @param listener of user config
     */
    fun addListener(listener: (UserConfig) -> Unit)

    /**
     * Looks up an access token matching exactly the given [scopes] in the background.
     * [onComplete] receives the token, or null if none exists or the lookup fails.
     */
    fun getAccessTokenOrNullAsync(scopes: Array<String>, onComplete: (String?) -> Unit)

    /**
     * Returns an access token for the given [scopes], or null if one does not exist.
     * [exactScopes] selects whether the scopes have to match exactly.
     *
     * @return the access token or null
     */
    fun getAccessTokenOrNull(exactScopes: Boolean, scopes: Array<String>): String?

    /**
     * Returns the current access token.
     *
     * @return the access token result
     */
    fun getSession(): Result<AccessToken, Throwable>

    /**
     * Logout current user.
     * @return result operation result.
     */
    fun logout(): Result<Unit, Throwable>


    object TorlatroAuthHolder {
        @Volatile
        var impl: TorlatroAuthImpl? = null
    }

    /**
     * Groups everything needed to build the auth module; all fields except the logger are exposed
     * as given.
     */
    class Configuration(
            val context: Context,
            val appName: String,
            val redirectUrl: String,
            val sandbox: Boolean,
            val appLocale: Locale,
            val httpClient: HttpClient,
            logger: LogAdapter,
            val backendEnvironment: BackendEnvironment
    ) {

        /**
         * The constructor takes a LogAdapter but exposes it through the Logger type.
         */
        val logger: Logger = logger

        /**
         * Only context, app name, redirect URL and backend environment are settable; sandbox,
         * locale, logger and HTTP client keep the defaults below.
         */
        class Builder {
            var context: Context? = null
            var appName: String? = null
            var redirectUrl: String? = null
            var backendEnvironment: BackendEnvironment? = null

            private val logger: LogAdapter = LogAdapter(LoggerSink())
            /**
             * Defaults to true, so a configuration built from this builder is always a sandbox
             * one.
             */
            private val sandbox: Boolean = true
            /**
             * Captured once when the builder is created; later changes to the default locale are
             * not picked up.
             */
            private val appLocale = Locale.getDefault()

            /**
             * Built with an empty configuration block, so the client uses the library defaults.
             */
            private var http: HttpClient = httpClient { }
        }
    }

    /**
     * Reports the token result asynchronously through [onResult].
     */
    fun verify(verifySpec: VerifySpec, onResult: (Result<AuthTokens, Throwable>) -> Unit)
    /**
     * [onResult] receives only completion, not success or failure.
     */
    fun login(loginSpec: LoginSpec, onResult: (Unit) -> Unit)
    fun resolveService(service: String): Result<BaseUrl, Throwable>
    /**
     * When [force] is true the sync is requested even if a recent one exists.
     */
    fun syncUserConfig(force: Boolean, onResult: (Result<UserConfig, Throwable>) -> Unit)
}

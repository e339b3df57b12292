/*
 * Backs the auth repository contract by sending auth-state and migration-trial reads and writes to
 * IdentityStorage, and remote calls to ConfigurationClient and LoginMigrationHintApi. Every method
 * logs its call before delegating. Clearing reuses the persist setters with null rather than a
 * separate removal call. The configuration fetch runs on the IO dispatcher, and the hint request
 * turns exceptions into an ApiResponse instead of throwing.
 */
package com.fenvevo.identity.auth.data

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.base.network.helper.getResponseFromBody
import com.fenvevo.base.network.helper.handleUnexpectedError
import com.fenvevo.base.network.model.ApiResponse
import com.fenvevo.identity.auth.data.migration.LoginMigrationHintApi
import com.fenvevo.identity.auth.data.migration.PreAuthRequest
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.identity.auth.data.network.ConfigurationClient
import com.fenvevo.identity.auth.data.storage.IdentityStorage
import com.fenvevo.migration.MigrationTrialInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext
import logging.Logger
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

internal class AppAuthRepository @Inject constructor(
    private val configurationClient: ConfigurationClient,
    private val prefManager: IdentityStorage,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    private val loginMigrationHintApi: LoginMigrationHintApi,
) : AuthRepository {

    override suspend fun fetchConfiguration(authServiceUrl: String): AuthorizationServiceConfiguration {
        Logger.log("fetchConfiguration() called with: authServiceUrl = $authServiceUrl")
        // Switches to the IO dispatcher for the network fetch, then returns the configuration to
        // the caller's context once it completes.
        return withContext(coroutinesDispatcherProvider.io) {
            configurationClient.fetchConfiguration(authServiceUrl)
        }
    }

    override fun persistAuthState(authState: AuthState) {
        Logger.log("persistAuthState() called with: authState = $authState")
        prefManager.setAuthState(authState)
    }

    override fun getLatestAuthState(): AuthState {
        Logger.log("getLatestAuthState() called")

        return prefManager.getAuthState()
    }

    override fun clearAuthState() {
        Logger.log("clearAuthState() called")

        // Clearing is done by storing null through the same setter that persistAuthState uses.
        prefManager.setAuthState(null)
    }

    override fun getLastMigrationTrialInfo(): MigrationTrialInfo? {
        Logger.log("getLastLoginMigrationTrialInfo() called")

        return prefManager.getLastLoginMigrationTrialInfo()
    }

    override fun persistLastMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo) {
        Logger.log("persistLastLoginMigrationTrialInfo() called")

        prefManager.setLastLoginMigrationTrialInfo(migrationTrialInfo)
    }

    override fun clearMigrationTrialInfo() {
        Logger.log("clearLoginMigrationTrialInfo() called")

        // Uses the same null-write pattern as clearAuthState, here for the migration trial info.
        prefManager.setLastLoginMigrationTrialInfo(null)
    }

    override suspend fun getLoginMigrationHint(
        token: String,
        username: String,
        password: String,
    ): ApiResponse<PreAuthResponse> {
        Logger.log("getLoginMigrationHint() called with: username = $username")

        return try {
            // The raw token gets the Bearer scheme prefix here, so callers pass it without one.
            // The class simple name is handed to getResponseFromBody along with the response.
            loginMigrationHintApi.requestAuthenticationHint(
                "Bearer $token",
                PreAuthRequest(
                    username = username,
                    password = password,
                ),
            ).getResponseFromBody(PreAuthResponse::class.simpleName)
        } catch (exception: Exception) {
            // Any Exception from the request or from body handling becomes an ApiResponse, so
            // callers handle failure as a returned value rather than by catching.
            exception.handleUnexpectedError()
        }
    }
}

/*
 * Declares auth data operations: fetching service configuration, persisting and clearing AppAuth
 * state, and requesting a login migration hint, plus the inherited migration trial storage.
 */
package com.fenvevo.identity.auth.data

import com.fenvevo.base.network.model.ApiResponse
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.migration.MigrationTrialRepository
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

interface AuthRepository : MigrationTrialRepository {

    suspend fun fetchConfiguration(authServiceUrl: String): AuthorizationServiceConfiguration

    fun persistAuthState(authState: AuthState)

    /**
     * The return type is non-nullable, so callers receive an AuthState even after clearAuthState.
     */
    fun getLatestAuthState(): AuthState

    fun clearAuthState()

    suspend fun getLoginMigrationHint(
        token: String,
        username: String,
        password: String,
    ): ApiResponse<PreAuthResponse>
}

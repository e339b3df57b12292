/*
 * Implements AuthRequestProvider with fixed answers. login, signup and migrate each return a new
 * StateFlow already holding Succeeded with an empty access token, and they ignore the config and
 * legacy data. The cached token is null and isAuthorized is false. clear and initCallerActivity do
 * nothing, so the order of calls makes no difference.
 */
package com.fenvevo.identity.login.stub

import androidx.appcompat.app.AppCompatActivity
import com.fenvevo.identity.auth.api.sso.model.request.AuthRequestConfig
import com.fenvevo.identity.auth.api.sso.model.request.migration.hint.LegacyLoginData
import com.fenvevo.identity.auth.api.sso.model.response.AuthRequestState
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StubAuthRequestProvider @Inject constructor() : AuthRequestProvider {
    /**
     * Each call creates its own MutableStateFlow that nothing updates, so collectors get Succeeded
     * at once and never see a later state.
     */
    override suspend fun login(authRequestConfig: AuthRequestConfig): StateFlow<AuthRequestState> {
        return MutableStateFlow(AuthRequestState.Succeeded(accessToken = ""))
    }

    override suspend fun signup(authRequestConfig: AuthRequestConfig): StateFlow<AuthRequestState> {
        return MutableStateFlow(AuthRequestState.Succeeded(accessToken = ""))
    }

    override suspend fun migrate(
        authRequestConfig: AuthRequestConfig,
        legacyLoginData: LegacyLoginData
    ): StateFlow<AuthRequestState> {
        return MutableStateFlow(AuthRequestState.Succeeded(accessToken = ""))
    }

    override fun clear() {
        // no-op
    }

    override fun initCallerActivity(activity: AppCompatActivity) {
        // no-op
    }

    /**
     * A successful login is not recorded anywhere, so this stays null and isAuthorized stays false
     * afterwards.
     */
    override fun getCachedToken(): String? = null

    override fun isAuthorized(): Boolean = false
}

/*
 * A do-nothing AuthManager: it always reports no session, no cached token and no need to refresh,
 * returns a fixed migration hint, and ignores every screen request.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import android.app.Activity
import android.content.Intent
import com.fenvevo.base.network.model.ApiResponse
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.identity.auth.manager.AuthManager
import java.util.UUID
import javax.inject.Inject

internal class StubAuthManager @Inject constructor() : AuthManager {
    override fun isAuthenticated(): Boolean = false

    override fun needsTokenRefresh(): Boolean = false

    override fun getCachedToken(): String? = null

    /**
     * Always succeeds with the literal hint "hint", whatever legacy credentials are passed.
     */
    override suspend fun getMigrationHint(
        legacyToken: String,
        legacyEmail: String,
        legacyPassword: String
    ): ApiResponse<PreAuthResponse> = ApiResponse.Success(PreAuthResponse("hint"))

    override suspend fun showMigration(activity: Activity, hint: String, uuid: UUID?) {}

    override suspend fun showSignUp(
        activity: Activity,
        uuid: UUID?
    ) {
    }

    override suspend fun showAuthorization(activity: Activity, prefillEmail: String?, uuid: UUID?) {}

    /**
     * The callback is never invoked, so callers waiting on it get no result.
     */
    override fun finalizeAuthorization(
        data: Intent,
        authorizationCallback: AuthManager.AuthorizationCallback
    ) {
    }

    override fun clear() {}
}

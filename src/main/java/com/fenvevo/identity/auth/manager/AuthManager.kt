package com.fenvevo.identity.auth.manager

import android.app.Activity
import android.content.Intent
import com.fenvevo.base.network.model.ApiResponse
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.identity.auth.data.network.model.LoginFlowError
import java.util.UUID

/**
 * Interface defining the contract for managing authentication and authorization.
 *
 * This interface facilitates user login, signup, and token management via the identity provider.
 */
interface AuthManager {
    /**
     * Clears the current authentication state and any cached tokens.
     */
    fun clear()

    /**
     * Completes the authorization process after the user has authenticated in the browser.
     *
     * This method handles the redirect back to the app, extracts the authorization response,
     * and exchanges it for tokens.
     *
     * @param data The [Intent] received from the browser after the authentication flow completes.
     * @param authorizationCallback Callback to be notified of success or failure.
     */
    fun finalizeAuthorization(data: Intent, authorizationCallback: AuthorizationCallback)

    /**
     * Retrieves the currently cached access token, if available.
     *
     * @return The access token string, or null.
     */
    fun getCachedToken(): String?

    /**
     * Interface for receiving authorization results.
     */
    interface AuthorizationCallback {
        /** Called when authorization succeeds and an access token is obtained. */
        fun onSuccess(accessToken: String?)

        /** Called when authorization fails. */
        fun onError(error: LoginFlowError)
    }

    /**
     * Retrieves a login migration hint (PreAuth) for migrating users from legacy credentials.
     *
     * @param legacyToken Legacy token.
     * @param legacyEmail User's email.
     * @param legacyPassword User's password.
     * @return An [ApiResponse] containing the [PreAuthResponse] to launch the migration flow.
     */
    suspend fun getMigrationHint(
        legacyToken: String,
        legacyEmail: String,
        legacyPassword: String,
    ): ApiResponse<PreAuthResponse>

    /**
     * Checks if there is an authorized session.
     */
    fun isAuthenticated(): Boolean

    /**
     * Checks if the current access token needs to be refreshed.
     */
    fun needsTokenRefresh(): Boolean

    /**
     * Shows the user authorization flow (login).
     *
     * @param activity The Android Activity context.
     * @param prefillEmail Optional email to prefill in the login form.
     * @param uuid Optional device identifier sent with the request.
     */
    suspend fun showAuthorization(activity: Activity, prefillEmail: String?, uuid: UUID? = null)

    /**
     * Launches the login migration flow.
     *
     * @param activity The Android Activity context.
     * @param hint PreAuth hint for the migration.
     * @param uuid Optional device identifier sent with the request.
     */
    suspend fun showMigration(activity: Activity, hint: String, uuid: UUID? = null)

    /**
     * Shows the signup flow for new users.
     *
     * @param activity The Android Activity context.
     * @param uuid Optional device identifier sent with the request.
     */
    suspend fun showSignUp(activity: Activity, uuid: UUID? = null)

    /**
     * The two request codes must stay distinct from each other and from any other request code the
     * hosting activity uses, otherwise results would be routed to the wrong flow.
     */
    companion object {
        /**
         * Request code for the authorization activity result.
         */
        const val RC_AUTH = 34

        /**
         * Request code for the migration activity result.
         */
        const val RC_MIGRATION = 35
    }
}

package com.fenvevo.identity.auth.manager

import android.content.Context
import android.net.Uri
import javax.inject.Inject

/**
 * Configuration provider for authentication details.
 *
 * This class centralizes the construction of authentication-related configuration values,
 * such as the redirect URI, which depends on the application's package name.
 *
 * @property context Application context used to access package information.
 */
class AuthConfig @Inject constructor(private val context: Context) {
    /**
     * The redirect URI used by the OAuth flow.
     *
     * The AppAuth library intercepts this URI when the authentication browser redirects the
     * user back to the application.
     *
     * **Format:** `"${packageName}://auth-callback"`
     */
    val redirectUri: Uri
        get() = Uri.parse("${context.packageName}://auth-callback")
}

/*
 * Carries the client ID, redirect URI, optional scopes and extra parameters for an auth request;
 * Trusted Web Activity display defaults to true.
 */
package com.fenvevo.identity.auth.api.sso.model.request

import android.net.Uri

public data class AuthRequestConfig(
    val clientId: String,
    val redirectUri: Uri,
    val scopes: List<String>?,
    val params: Map<String, String?>?,
    val showAsTrustedWebActivity: Boolean = true
)

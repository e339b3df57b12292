/*
 * Request body carrying the username and password sent to the pre-auth endpoint.
 */
package com.fenvevo.identity.auth.data.migration

internal data class PreAuthRequest(val username: String, val password: String)

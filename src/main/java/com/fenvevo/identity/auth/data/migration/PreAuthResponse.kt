/*
 * Response body of the pre-auth endpoint, holding a single hint string.
 */
package com.fenvevo.identity.auth.data.migration

internal data class PreAuthResponse(val hint: String)

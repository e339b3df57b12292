/*
 * Declares a stream through which refreshed access tokens are observed.
 */
package com.fenvevo.identity.auth.token

import kotlinx.coroutines.flow.SharedFlow

interface RefreshTokenProvider {
    fun observeTokenRefresh(): SharedFlow<String?>
}

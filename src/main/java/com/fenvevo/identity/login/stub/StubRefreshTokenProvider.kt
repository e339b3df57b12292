/*
 * Implements RefreshTokenProvider by returning a new MutableSharedFlow on each call. Nothing emits
 * into it, so observers wait and never receive a token.
 */
package com.fenvevo.identity.login.stub

import com.fenvevo.identity.auth.api.token.provider.RefreshTokenProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class StubRefreshTokenProvider @Inject constructor() : RefreshTokenProvider {
    override fun observeTokenRefresh(): SharedFlow<String> = MutableSharedFlow()
}

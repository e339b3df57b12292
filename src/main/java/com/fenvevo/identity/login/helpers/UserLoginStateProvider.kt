/*
 * Answers the shared `LoginStateProvider` query by reading the `IdentityModel` login flag on each
 * call, without caching.
 */
package com.fenvevo.identity.login.helpers

import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider
import com.fenvevo.identity.login.models.IdentityModel
import javax.inject.Inject

internal class UserLoginStateProvider @Inject constructor(
    private val identityModel: IdentityModel,
) : LoginStateProvider {
    override fun isLoggedIn(): Boolean = identityModel.isLoggedIn
}

/*
 * Exposes the injected IdentityModel's values through IdentityContract: the access token, the
 * merchant code paired with the business country code, and the login state. Each value is read
 * from the model at call time with no caching, so callers always see its current state.
 */
package com.fenvevo.merchant.reader.auth

import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.identity.login.models.IdentityModel

import javax.inject.Inject

class IdentityDetailsProvider @Inject constructor(
    private val identityModel: IdentityModel,
) : IdentityContract {

    override suspend fun getAuthToken(): String? {
        return identityModel.accessToken
    }

    override fun getUserDetails(): IdentityContract.UserDetails {
        return IdentityContract.UserDetails(
            identityModel.merchantCode,
            identityModel.businessCountryCode,
        )
    }

    override suspend fun isLoggedIn(): Boolean = identityModel.isLoggedIn
}

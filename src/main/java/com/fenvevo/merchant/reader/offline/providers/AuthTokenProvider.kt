/*
 * Builds an Authorization header value: the literal "Bearer " followed directly by the token from
 * IdentityContract.getAuthToken, fetched anew on every call.
 */
package com.fenvevo.merchant.reader.offline.providers

import com.fenvevo.contract.offline.auth.IdentityContract

import javax.inject.Inject

internal class AuthTokenProvider @Inject constructor(
    private val identityContract: IdentityContract,
) {
    suspend operator fun invoke(): String = buildString {
        append("Bearer ")
        append(identityContract.getAuthToken())
    }
}

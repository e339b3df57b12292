/*
 * Declares identity access: suspending token and login checks, plus synchronous user details whose
 * fields may be null.
 */
package com.fenvevo.contract.offline.auth

interface IdentityContract {
    suspend fun getAuthToken(): AuthToken?
    suspend fun isLoggedIn(): Boolean

    fun getUserDetails(): UserDetails

    data class UserDetails(
        val merchantCode: String?,
        val businessCountryCode: String?,
    )
}

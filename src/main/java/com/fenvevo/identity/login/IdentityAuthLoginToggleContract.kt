package com.fenvevo.identity.login

/**
 * Tells the identity code whether the OAuth login is switched on, and whether stored credentials
 * allow logging in at once.
 */
interface IdentityAuthLoginToggleContract {
    fun isAuthLoginEnabled(): Boolean

    /**
     * Asked apart from isAuthLoginEnabled; the contract ties neither answer to the other.
     */
    fun canLogInImmediately(): Boolean
}

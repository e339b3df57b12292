/*
 * Thin wrapper around the toggle contract; the class and method are open so they can be
 * overridden.
 */
package com.fenvevo.identity.login.helpers

import com.fenvevo.identity.login.IdentityAuthLoginToggleContract
import javax.inject.Inject

open class IdentityAuthLoginToggle @Inject constructor(
    private val authLoginToggleContract: IdentityAuthLoginToggleContract,
) {
    open fun isEnabled() = authLoginToggleContract.isAuthLoginEnabled()
}

/*
 * Hands out a new, empty AppAuth AuthState on each call.
 */
package com.fenvevo.identity.auth.helper

import javax.inject.Inject
import net.openid.appauth.AuthState

class FreshAuthStateProvider @Inject constructor() {
    fun getFreshAuthState() = AuthState()
}

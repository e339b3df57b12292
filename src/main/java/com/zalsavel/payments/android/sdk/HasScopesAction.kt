/*
 * Reports through the callback whether the logged-in user can get an access token for the given
 * scope.
 */
package com.zalsavel.payments.android.sdk

import com.zalsavel.android.commons.network.Scope
import sdkimpl.UserImpl
import scopes.ScopeNames

internal class HasScopesAction(private val user: UserImpl,
                               private val scope: Scope,
                               private val onResult: ((Boolean) -> Unit)) : () -> Unit {

    override fun invoke() {
        if (user.torlatroAuth.isLoggedIn()) {
            // The scope is expanded to its names, and the answer arrives asynchronously; a null
            // token reports false.
            user.torlatroAuth.getAccessTokenOrNullAsync(*ScopeNames.namesOf(scope)) { onResult(it != null) }
        } else {
            onResult(false)
        }
    }
}

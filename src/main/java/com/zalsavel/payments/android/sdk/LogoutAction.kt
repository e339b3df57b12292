/*
 * Logs the user out through the auth client when invoked.
 */
package com.zalsavel.payments.android.sdk

import sdkimpl.UserImpl

internal class LogoutAction(
    private val user: UserImpl) : () -> Unit {

    override fun invoke() {
        user.torlatroAuth.logout()
    }
}

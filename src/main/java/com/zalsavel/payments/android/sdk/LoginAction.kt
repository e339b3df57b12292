/*
 * Starts user verification with the default toolbar colour and hands the result to the user's
 * login result handler.
 */
package com.zalsavel.payments.android.sdk

import android.app.Activity
import sdkimpl.UserImpl

internal class LoginAction(
    private val user: UserImpl,
    private val activity: Activity) : () -> Unit {

    override fun invoke() {
        user.verifyUser(activity, user.defaultToolbarColor(activity), user::onLoginResult)
    }
}

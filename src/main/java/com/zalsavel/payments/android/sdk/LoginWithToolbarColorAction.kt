/*
 * Starts user verification with the given toolbar colour, or the default when it is null, then
 * hands the result to the user's login handler.
 */
package com.zalsavel.payments.android.sdk

import android.app.Activity
import sdkimpl.UserImpl

internal class LoginWithToolbarColorAction(
    private val toolbarColor: Int?,
    private val user: UserImpl,
    private val activity: Activity) : () -> Unit {

    override fun invoke() {
        user.verifyUser(activity, toolbarColor ?: user.defaultToolbarColor(activity), user::onLoginResult)
    }
}

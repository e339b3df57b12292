/*
 * Starts user verification with the default toolbar colour and passes the result straight to the
 * caller's callback rather than to user::onLoginResult.
 */
package com.zalsavel.payments.android.sdk

import android.app.Activity
import authmodel.AuthTokens
import com.zalsavel.android.core.data.result.Result
import sdkimpl.UserImpl

internal class LoginWithResultAction(
    private val user: UserImpl,
    private val activity: Activity,
    private val onResult: ((Result<AuthTokens, Throwable>) -> Unit)?) : () -> Unit {

    override fun invoke() {
        user.verifyUser(activity, user.defaultToolbarColor(activity), onResult)
    }
}

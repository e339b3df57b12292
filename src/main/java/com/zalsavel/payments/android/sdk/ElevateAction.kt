/*
 * Elevates the user to a given scope, verifying the user first when not logged in, and reports the
 * outcome through the optional callback.
 */
package com.zalsavel.payments.android.sdk

import android.app.Activity
import authmodel.AuthTokens
import com.zalsavel.android.commons.network.Scope
import com.zalsavel.android.core.data.result.Result
import sdkimpl.UserImpl

internal class ElevateAction(
    private val user: UserImpl,
    private val activity: Activity,
    private val scope: Scope,
    private val onResult: ((Result<AuthTokens, Throwable>) -> Unit)?) : () -> Unit {

    override fun invoke() {
        // Computed once so that verification and elevation use the same colour.
        val toolbarColor = user.defaultToolbarColor(activity)
        if (user.torlatroAuth.isLoggedIn()) {
            user.elevateWithScope(activity, scope, toolbarColor, onResult)
        } else {
            // If verification fails, its result goes to the callback and elevation is skipped;
            // with a null callback the failure is dropped.
            user.verifyUser(activity, toolbarColor) { result ->
                result.onSuccess { user.elevateWithScope(activity, scope, toolbarColor, onResult) }
                      .onFailure { onResult?.invoke(result) }
            }
        }
    }
}

/*
 * Wraps an optional login callback: the result is passed on first, then, only on success, a login
 * event is tracked through the user's analytics.
 */
package com.zalsavel.payments.android.sdk

import authmodel.AuthTokens
import com.zalsavel.android.core.data.result.Result
import sdkimpl.UserImpl

internal class LoginResultHandler(
    private val onResult: ((Result<AuthTokens, Throwable>) -> Unit)?,
    private val user: UserImpl) : (Result<AuthTokens, Throwable>) -> Unit {

    override fun invoke(result: Result<AuthTokens, Throwable>) {
        onResult?.invoke(result)
        result.onSuccess { user.analytics.track("PerformedLogin") }
    }
}

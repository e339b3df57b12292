/*
 * Provides a shared callback that does nothing with the logout result it receives.
 */
package com.zalsavel.android.auth

import com.zalsavel.android.core.data.result.Result

object LogoutAsyncListener : (Result<Unit, out Throwable>) -> Unit {
    override fun invoke(result: Result<Unit, out Throwable>) {}
}

/*
 * Each invocation calls refreshAccessToken on the wrapped AuthApiService and passes back its
 * AccessToken result.
 */
package com.zalsavel.android.auth

import com.zalsavel.android.core.data.result.Result
import d3.AccessToken
import l3.AuthApiService

internal class TorlatroAuthServicesApiService1(val receiver: AuthApiService) : () -> Result<AccessToken, Throwable> {
    override fun invoke() = receiver.refreshAccessToken()
}

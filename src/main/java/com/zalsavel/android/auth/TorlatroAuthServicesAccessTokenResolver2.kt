/*
 * Returns a lambda that reads the access token store anew on each call.
 */
package com.zalsavel.android.auth

import z2.TorlatroAuthServices

internal class TorlatroAuthServicesAccessTokenResolver2(val services: TorlatroAuthServices) : () -> (() -> String?) {
    override fun invoke() = { services.accessTokenStore.getAccessTokenOrNull() }
}

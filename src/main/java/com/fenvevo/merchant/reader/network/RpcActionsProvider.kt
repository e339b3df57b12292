/*
 * Each call builds a new login-with-access-token RPC action around the given token, through an
 * injectable class.
 */
package com.fenvevo.merchant.reader.network

import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithAccessToken
import javax.inject.Inject

class RpcActionsProvider @Inject constructor() {
    fun getRpcActionLoginWithAccessToken(accessToken: String): rpcActionLoginWithAccessToken {
        return rpcActionLoginWithAccessToken(accessToken = accessToken)
    }
}

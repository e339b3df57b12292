package com.fenvevo.merchant.reader.identitylib.network.rpcActions

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import org.json.JSONObject

/**
 * Logs in with an access token issued for this merchant.
 */
class rpcActionLoginWithAccessToken(private val accessToken: String) : rpcActionLogin() {

    /**
     * The token is the only credential this login puts into the params.
     */
    override fun putCredentials(params: JSONObject) {
        params.put(rpcProtocol.ATTR_ACCESS_TOKEN, accessToken)
    }
}

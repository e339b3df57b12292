/*
 * Supplies the username, password and keep_logged_in flag that rpcActionLogin.jsonObject puts into
 * the login params before the locale; AccessTokenHelper passes the stored credentials with the
 * flag set to true.
 */
package com.fenvevo.merchant.reader.identitylib.network.rpcActions

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import org.json.JSONObject

/**
 * Logs in with the merchant's e-mail address and hashed password.
 */
class rpcActionLoginWithPassword(
    private val username: String,
    private val password: String,
    private val keepLoggedIn: Boolean,
) : rpcActionLogin() {

    override fun putCredentials(params: JSONObject) {
        params.put(rpcProtocol.ATTR_LOGIN_USERNAME, username)
        params.put(rpcProtocol.ATTR_LOGIN_PASSWORD, password)
        params.put("keep_logged_in", keepLoggedIn)
    }
}

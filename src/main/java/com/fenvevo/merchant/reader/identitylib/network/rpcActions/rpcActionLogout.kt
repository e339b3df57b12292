package com.fenvevo.merchant.reader.identitylib.network.rpcActions

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction

/**
 * Ends the merchant's session at the auth API.
 */
class rpcActionLogout : rpcAction(rpcProtocol.TARGET_AUTH, "logout")

/*
 * Defines a named hook run around a CRPC call over OkHttp, seeing the HTTP request, RPC envelope
 * and API request, plus the typed response afterward. Equality and hashing use only name, so
 * same-named interceptors count as duplicates in sets.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.stripe.proto.net.rpc.base.RpcRequest
import okhttp3.Request

/**
 * CustomCrpcInterceptor - interacting directly with crpc through OkHttpClient calls
 * */
abstract class CustomCrpcInterceptor {
    abstract val name: String

    abstract fun <M : Message<M, *>> preCallAction(
        okHttpRequest: Request,
        rpcRequest: RpcRequest,
        apiRequest: M
    )

    abstract fun <M : Message<M, *>, RE : Message<RE, *>> postCallAction(
        okHttpRequest: Request,
        rpcRequest: RpcRequest,
        apiRequest: RE,
        crpcResponse: CrpcResponse<M>
    )

    override fun equals(other: Any?): Boolean {
        return other is CustomCrpcInterceptor && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}

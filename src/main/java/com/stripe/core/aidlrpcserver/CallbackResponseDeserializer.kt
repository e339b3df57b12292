/*
 * Plain function turning callback response bytes into an RpcResponse by delegating to the given
 * SerializationHandler.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcResponse

internal class CallbackResponseDeserializer(
  private val handler: SerializationHandlerMapper.SerializationHandler,
) : (ByteArray) -> RpcResponse {
  override operator fun invoke(bytes: ByteArray): RpcResponse = handler.deserializeCallbackResponse(bytes)
}

/*
 * Adapts a SerializationHandler's callback request serialization into a plain RpcRequest-to-bytes
 * function.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest

internal class CallbackRequestSerializer(
  private val handler: SerializationHandlerMapper.SerializationHandler,
) : (RpcRequest) -> ByteArray {
  override operator fun invoke(request: RpcRequest): ByteArray = handler.serializeCallbackRequest(request)
}

/*
 * Stateless function object encoding an RpcRequest into its protobuf bytes.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest

internal object RpcRequestEncoder : (RpcRequest) -> ByteArray {
  override operator fun invoke(request: RpcRequest): ByteArray = request.encode()
}

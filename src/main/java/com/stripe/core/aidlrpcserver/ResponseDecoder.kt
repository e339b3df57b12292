/*
 * Plain function decoding raw response bytes into an RpcResponse with the supplied Wire
 * ProtoAdapter.
 */
package com.stripe.core.aidlrpcserver

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.RpcResponse

internal class ResponseDecoder(
  private val adapter: ProtoAdapter<RpcResponse>,
) : (ByteArray) -> RpcResponse {
  override operator fun invoke(bytes: ByteArray): RpcResponse = adapter.decode(bytes)
}

/*
 * Collapses an RPC response into an upload result: only Success counts as success, and both
 * application and RPC errors map to FAILURE.
 */
package com.stripe.monitorlogsystem

import com.stripe.crpcclient.CrpcResponse

fun CrpcResponse<*>.toLogUploadResult(): MonitorLogUploadResult = when (this) {
    is CrpcResponse.Success -> MonitorLogUploadResult.SUCCESS
    is CrpcResponse.ApplicationError -> MonitorLogUploadResult.FAILURE
    is CrpcResponse.RpcError -> MonitorLogUploadResult.FAILURE
}

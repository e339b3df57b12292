/*
 * Hands out one metric object per received request or outgoing callback, and that object joins
 * debug logging, a logger operation trace and an RpcRequestObserver metric. onReceived and
 * onCallbackStart differ only in the type label used in the log. The observer metric starts when
 * the object is constructed, before onStart is called. onStart opens an operation keyed by prefix
 * and request id, and onComplete ends the operation under that same key. Both must therefore see
 * the same request id, or the trace never closes.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.core.rpc.server.observability.RpcRequestObserver
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

internal class AidlServiceLogger(
  private val logger: Log,
  private val rpcRequestObserver: RpcRequestObserver,
  private val identifierPrefix: String,
) : RequestHandlerObserver {
  override fun onReceived(callingPackageName: String?): RequestHandlerObserver.Metric =
    AidlServerMetric("request", callingPackageName)

  override fun onCallbackStart(callingPackageName: String?): RequestHandlerObserver.Metric =
    AidlServerMetric("callback", callingPackageName)

  inner class AidlServerMetric(private val type: String, private val callingPackageName: String?) :
    RequestHandlerObserver.Metric {
    // Created when the metric is constructed, so any timing starts on receipt, before the request
    // is parsed and onStart runs.
    private val rpcMetric = rpcRequestObserver.onRequestStarted(identifierPrefix)

    override fun onStart(rpcRequest: RpcRequest) {
      logger.d(
        "handling $type",
        "id" to rpcRequest.id.toString(),
        "service" to rpcRequest.service,
        "method" to rpcRequest.method,
        "from" to callingPackageName
      )
      // For example, request id 42 gives the key "<prefix>-42", which onComplete rebuilds to end
      // this operation.
      val operationIdentifier = identifierFromRequestId(rpcRequest.id)
      val trace = AidlRpcApplicationTrace(rpcRequest.service, rpcRequest.method)
      logger.startOperation(trace, operationIdentifier)
    }

    override fun onComplete(
      rpcRequest: RpcRequest,
      rpcResponse: RpcResponse,
      failure: Throwable?
    ) {
      logger.endOperation(
        result = applicationTraceResultFrom(rpcResponse, failure),
        operationIdentifier = identifierFromRequestId(rpcRequest.id),
      )
      rpcMetric.onRpcResponse(rpcRequest, rpcResponse, failure)
    }

    // Only the observer metric is told here. No logger operation was opened, so none is ended.
    override fun onPreProcessingFailure(step: String) {
      rpcMetric.onPreProcessingFailure(step)
    }
  }

  private fun identifierFromRequestId(requestId: Long): String = "$identifierPrefix-$requestId"

  /**
   * A thrown failure takes priority over the response codes. Otherwise it counts as success only
   * when each code is OK or INVALID. For example, RPC_OK paired with any other application code
   * gives a failure carrying the response's error text.
   */
  private fun applicationTraceResultFrom(
    rpcResponse: RpcResponse,
    failure: Throwable?,
  ): ApplicationTraceResult = with(rpcResponse) {
    if (failure != null) {
      ApplicationTraceResult.failure(failure)
    } else if ((rpc_error_code == RpcEC.RPC_OK || rpc_error_code == RpcEC.RPC_EC_INVALID) &&
      (app_error_code == ApplicationEC.OK || app_error_code == ApplicationEC.APPLICATION_EC_INVALID)
    ) {
      ApplicationTraceResult.success()
    } else {
      ApplicationTraceResult.failure(
        message = error,
      )
    }
  }
}

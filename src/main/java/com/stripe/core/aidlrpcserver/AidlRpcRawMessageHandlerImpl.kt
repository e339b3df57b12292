/*
 * Turns raw AIDL byte payloads into RpcRequest objects, passes them to AidlRpcRequestHandler, and
 * sends the encoded RpcResponse back through the caller's listener. Each request and each callback
 * reports to RequestHandlerObserver metrics from receipt to completion. Update listeners are built
 * by AidlRpcCallbackHandlerFactory and wrapped in a decorator before they are registered.
 * Decoding, handling and delivery failures become error responses or log entries rather than
 * thrown exceptions.
 */
package com.stripe.core.aidlrpcserver

import android.os.RemoteException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Implementation for [AidlRpcRawMessageHandler]. This handles converting from raw bytes to
 * RPC requests and responses.
 */
internal class AidlRpcRawMessageHandlerImpl(
    private val aidlRpcRequestHandler: AidlRpcRequestHandler,
    private val callbackFactory: AidlRpcCallbackHandlerFactory,
    private val observer: RequestHandlerObserver,
    private val logger: Log
) : AidlRpcRawMessageHandler {
    override fun makeRequest(callingPackageName: String?, request: ByteArray, listener: AidlRpcListener) {
        // The metric is obtained before decoding so that deserialization failures can still be
        // recorded against it.
        val requestMetric = observer.onReceived(callingPackageName)
        val parsedRequest = try {
            // A request id of 0 is replaced with a generated id, so later error responses and
            // metrics carry a usable id.
            RpcRequest.ADAPTER.decode(request).normalize()
        } catch (e: Throwable) {
            requestMetric.onPreProcessingFailure("deserialization")
            logger.e(e)
            // No id can be known for an undecodable request, so the response uses request_id 0; ec
            // stays RPC_OK and the fault travels in application_ec.
            listener.onComplete(
                RpcResponse(
                    request_id = 0,
                    ec = RpcEC.RPC_OK,
                    application_ec = ApplicationEC.INVALID_REQUEST,
                    error_message = "Failed to parse request with error: ${e.message}"
                ).encode()
            )
            // Returning here skips onStart and onComplete for this metric, so only the
            // pre-processing failure is recorded.
            return
        }
        requestMetric.onStart(parsedRequest)
        // If the handler returns request_id 0, normalize copies in the request's id; for example,
        // request id 42 produces a response with request_id 42.
        val rpcResult = try {
            aidlRpcRequestHandler.handleRequest(callingPackageName, parsedRequest)
                .normalize(request = parsedRequest)
                .toResult()
        } catch (e: AidlRequestException) {
            logger.e(e)
            RpcProcessingResult.Success(
                RpcResponse(
                    request_id = parsedRequest.id,
                    ec = RpcEC.RPC_OK,
                    application_ec = ApplicationEC.SERVER_ERROR,
                    error_message = "An unexpected error has occurred: ${e.message}"
                )
            )
        } catch (e: Throwable) {
            logger.e(e)
            RpcProcessingResult.Failure(
                RpcResponse(
                    request_id = parsedRequest.id,
                    ec = RpcEC.RPC_OK,
                    application_ec = ApplicationEC.SERVER_ERROR,
                    error_message = "An unknown error has occurred: ${e.message}"
                ),
                cause = e
            )
        }
        // Only Failure results pass a cause; Success passes null.
        requestMetric.onComplete(parsedRequest, rpcResult.response, (rpcResult as? RpcProcessingResult.Failure)?.cause)
        // The metric is already complete at this point, so a failed delivery, such as a
        // RemoteException, is logged but not reflected in metrics.
        try {
            listener.onComplete(rpcResult.response.encode())
        } catch (e: RemoteException) {
            logger.e(e)
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }

    override fun setUpdateListener(
        callingPackageName: String?,
        service: String,
        updateListener: AidlRpcUpdateListener
    ) {
        // The handler is registered per calling package and service; any exception is logged and
        // not reported to the caller.
        try {
            aidlRpcRequestHandler.setCallbackHandler(
                callingPackageName,
                service,
                callbackFactory.create(service, updateListener::onUpdate).toRequestHandler(callingPackageName)
            )
        } catch (e: Exception) {
            logger.e("failed to set update listener", e)
        }
    }

    override fun clearUpdateListener(callingPackageName: String?, service: String) {
        // Exceptions while clearing are logged only, matching setUpdateListener.
        try {
            aidlRpcRequestHandler.clearCallbackHandler(callingPackageName, service)
        } catch (e: Exception) {
            logger.e("failed to clear update listener", e)
        }
    }

    /**
     * Decorates the factory-made handler with callback metrics and maps thrown exceptions into
     * responses.
     */
    private fun AidlRpcCallbackHandler.toRequestHandler(callingPackageName: String?) =
        object : AidlRpcCallbackHandler {
            override fun handleCallback(request: RpcRequest): RpcResponse {
                val callbackMetric = observer.onCallbackStart(callingPackageName)
                // The delegate receives the original request, while metrics and response
                // normalization use this normalized copy.
                val normalizedRequest = request.normalize()
                callbackMetric.onStart(normalizedRequest)
                val rpcResult = try {
                    this@toRequestHandler.handleCallback(request).normalize(normalizedRequest).toResult()
                } catch (e: RemoteException) {
                    logger.e(e)
                    RpcProcessingResult.Success(
                        RpcResponse(
                            request_id = request.id,
                            ec = RpcEC.RPC_ERROR,
                            error_message = "Failed to make AIDL request with error: ${e.message}"
                        )
                    )
                } catch (e: Throwable) {
                    logger.e(e)
                    RpcProcessingResult.Failure(
                        RpcResponse(
                            request_id = request.id,
                            ec = RpcEC.RPC_OK,
                            application_ec = ApplicationEC.SERVER_ERROR,
                            error_message = "An unknown error has occurred: ${e.message}"
                        ),
                        cause = e
                    )
                }
                callbackMetric.onComplete(
                    normalizedRequest, rpcResult.response, (rpcResult as? RpcProcessingResult.Failure)?.cause
                )
                return rpcResult.response
            }
        }

    /**
     * A response with a nonzero request_id is returned unchanged.
     */
    private fun RpcResponse.normalize(request: RpcRequest) = run {
        if (this.request_id == 0L) {
            this.copy(request_id = request.id)
        } else {
            this
        }
    }

    /**
     * Ids come from AidlRpcUtils.requestId() only when the id is exactly 0.
     */
    private fun RpcRequest.normalize(): RpcRequest {
        return if (this.id == 0L) {
            this.copy(id = AidlRpcUtils.requestId())
        } else {
            this
        }
    }

    /**
     * Without a cause the response is wrapped as Success; with one it is wrapped as Failure.
     */
    private fun RpcResponse.toResult(failureCause: Throwable? = null): RpcProcessingResult {
        return if (failureCause != null) {
            RpcProcessingResult.Failure(this, failureCause)
        } else {
            RpcProcessingResult.Success(this)
        }
    }

    /**
     * Pairs a response with an optional failure cause so that observer metrics can tell unexpected
     * errors apart from handled ones.
     */
    private sealed class RpcProcessingResult {
        abstract val response: RpcResponse

        data class Success(override val response: RpcResponse) : RpcProcessingResult()
        data class Failure(override val response: RpcResponse, val cause: Throwable) : RpcProcessingResult()
    }
}

/*
 * Sends receipt requests to the receipts base URL of the current environment and delivers parsed
 * results through a ResultCallback. Each endpoint builds an HttpUrl, adds the optional
 * transactionEventId query parameter and hands the request to executeRequest. executeRequest
 * enqueues the request on an OkHttpClient that carries the receipts interceptor. Both network
 * failures and responses are relaunched on MainScope, so tryParseResponse and every callback run
 * on the main dispatcher.
 */
package com.fenvevo.receipts.core.network.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.receipts.core.ResultCallback
import com.fenvevo.receipts.core.data.extensions.toErrorApiModel
import com.fenvevo.receipts.core.network.common.ReceiptsCoreNetworkInterceptor
import com.fenvevo.receipts.core.network.model.ErrorResponseApiModel
import com.fenvevo.receipts.core.network.model.ReceiptURLsResponseApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptBodyApiModel
import com.fenvevo.receipts.core.network.model.RequestReceiptResponseApiModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ReceiptsCoreApiClient @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val networkInterceptor: ReceiptsCoreNetworkInterceptor,
    private val environmentHandler: EnvironmentHandler
) {
    /**
     * Shared by every non-2xx response; failure callbacks receive only the error field of the
     * parsed model.
     */
    private val errorResponseAdapter = Gson().getAdapter(ErrorResponseApiModel::class.java)

    private val mainScope = MainScope()

    /**
     * Built once, on first use; newBuilder keeps the injected client's configuration and adds the
     * interceptor to it.
     */
    private val httpClient by lazy {
        okHttpClient.newBuilder()
            .addInterceptor(networkInterceptor)
            .build()
    }

    private fun <S> executeRequest(
        okHttpClient: OkHttpClient,
        request: Request,
        successAdapter: TypeAdapter<S>,
        callback: ResultCallback<S>
    ) {
        okHttpClient
            .newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainScope.launch {
                        // Only the IOException's cause is converted, not the exception itself.
                        callback.onFailure(e.cause.toErrorApiModel())
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    mainScope.launch {
                        tryParseResponse(response, successAdapter, callback)
                    }
                }
            })
    }

    /**
     * A status of 200..299 goes through successAdapter, and any other status through the error
     * model. Parse errors, including a null result from fromJson, are caught and reported as
     * failures. The finally block closes the response on every path, after the body has been read
     * once.
     */
    fun <S> tryParseResponse(
        response: Response,
        successAdapter: TypeAdapter<S>,
        callback: ResultCallback<S>
    ) {
        val body = response.body
        try {
            if (response.code in 200..299) {
                callback.onSuccess(successAdapter.fromJson(body?.string()))
            } else {
                // For example, a 404 whose body is error JSON calls onFailure with that body's
                // error field; if fromJson returns null, reading .error throws and the catch below
                // reports it.
                callback.onFailure(errorResponseAdapter.fromJson(body?.string()).error)
            }
        } catch (e: Exception) {
            callback.onFailure(e.toErrorApiModel())
        } finally {
            response.close()
        }
    }

    internal fun getReceiptURLsByTransactionCodeV2(
        transactionCode: String,
        merchantCode: String,
        transactionEventId: Long? = null,
        resultCallback: ResultCallback<ReceiptURLsResponseApiModel>
    ) {
        // If the assembled string is not a valid HTTP URL, url is null, so no request is sent and
        // resultCallback is never called.
        val url = "${environmentHandler.currentEnvironment.receiptsUrl}/api/v2/merchants/$merchantCode/receipt-urls/transaction-code/$transactionCode"
            .toHttpUrlOrNull()?.newBuilder()
        // With transactionEventId = 42, the URL gains ?transactionEventId=42; a null id leaves the
        // URL unchanged.
        transactionEventId?.let { url?.addQueryParameter("transactionEventId", it.toString()) }
        val successAdapter = Gson().getAdapter(ReceiptURLsResponseApiModel::class.java)
        val request =
            if (url !== null) Request
                .Builder()
                .url(url.build().toString())
                .build()
            else null

        request?.let {
            executeRequest(httpClient, it, successAdapter, resultCallback)
        }
    }

    internal fun requestReceiptByTransactionCodeV2(
        transactionCode: String,
        merchantCode: String,
        transactionEventId: Long? = null,
        body: RequestReceiptBodyApiModel,
        resultCallback: ResultCallback<RequestReceiptResponseApiModel>
    ) {
        val url = "${environmentHandler.currentEnvironment.receiptsUrl}/api/v2/merchants/$merchantCode/request-receipt/transaction-code/$transactionCode"
            .toHttpUrlOrNull()?.newBuilder()
        transactionEventId?.let { url?.addQueryParameter("transactionEventId", it.toString()) }
        // The body is serialized with a new Gson, and toRequestBody is given no media type.
        val jsonBody = Gson().toJson(body)
        val postRequestData: RequestBody = jsonBody.toRequestBody()

        val successAdapter = Gson().getAdapter(RequestReceiptResponseApiModel::class.java)
        // A POST request is built only when the URL parsed; otherwise nothing is sent.
        val request =
            url?.build()?.let {
                Request
                    .Builder()
                    .url(it)
                    .post(postRequestData)
                    .build()
            }

        request?.let {
            executeRequest(httpClient, it, successAdapter, resultCallback)
        }
    }
}

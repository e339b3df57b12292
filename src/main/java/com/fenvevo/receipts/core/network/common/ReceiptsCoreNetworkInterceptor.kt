/*
 * Decorates each outgoing OkHttp request before passing it down the chain. It adds a bearer token,
 * a fresh request id, a JSON content type, and device and app identification headers. The token is
 * read from TokenProvider by blocking the calling OkHttp thread in runBlocking. The device and app
 * values come from the injected DeviceInformation.
 */
package com.fenvevo.receipts.core.network.common

import coil.util.getAccessToken
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_ACCEPT_LANGUAGE
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_AUTHORIZATION
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_CLIENT_BUILD
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_CLIENT_ID
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_CLIENT_VERSION
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_CONTENT_TYPE
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_DEVICE_ID
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_DEVICE_MODEL
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_DEVICE_SYSTEM_NAME
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_DEVICE_SYSTEM_VERSION
import com.fenvevo.receipts.core.network.common.NetworkConstants.HEADER_KEY_REQUEST_ID
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class ReceiptsCoreNetworkInterceptor @Inject constructor(
    private val deviceInformation: DeviceInformation,
    private val tokenProvider: TokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
        // addHeader appends rather than replaces, so a header already set on the original request
        // is sent twice, once with each value.
        builder.addHeader(
            HEADER_KEY_AUTHORIZATION,
            "Bearer " + runBlocking { tokenProvider.getAccessToken() },
        )
        // Each pass through intercept generates a different id, even for the same original
        // request.
        builder.addHeader(HEADER_KEY_REQUEST_ID, generateUniqueRequestId())
        builder.addHeader(HEADER_KEY_CONTENT_TYPE, "application/json")
        // OkHttp's addHeader throws IllegalArgumentException for values containing characters
        // outside printable ASCII, so these device fields must be plain ASCII.
        builder.addHeader(HEADER_KEY_DEVICE_ID, deviceInformation.deviceId)
        builder.addHeader(HEADER_KEY_DEVICE_MODEL, deviceInformation.deviceModel)
        builder.addHeader(HEADER_KEY_DEVICE_SYSTEM_VERSION, deviceInformation.systemVersion)
        builder.addHeader(HEADER_KEY_DEVICE_SYSTEM_NAME, deviceInformation.deviceName)
        builder.addHeader(HEADER_KEY_ACCEPT_LANGUAGE, deviceInformation.languageCode)
        builder.addHeader(HEADER_KEY_CLIENT_VERSION, deviceInformation.appVersionName)
        // Header values must be strings, which is why the version code is explicitly converted.
        builder.addHeader(HEADER_KEY_CLIENT_BUILD, deviceInformation.appVersionCode.toString())
        builder.addHeader(HEADER_KEY_CLIENT_ID, deviceInformation.bundleIdentifier)

        // Only the rebuilt copy is sent on, because OkHttp requests are immutable and the original
        // is never changed.
        return chain.proceed(builder.build())
    }

    private fun generateUniqueRequestId(): String = UUID.randomUUID().toString()
}

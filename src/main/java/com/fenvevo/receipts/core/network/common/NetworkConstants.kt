/*
 * Holds the HTTP header names that ReceiptsCoreNetworkInterceptor attaches to outgoing requests,
 * as compile-time constants the interceptor imports statically.
 */
package com.fenvevo.receipts.core.network.common

internal object NetworkConstants {
    /**
     * Header carrying the random UUID the interceptor generates for each request.
     */
    const val HEADER_KEY_REQUEST_ID = "X-Fong-Id"
    const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
    const val HEADER_KEY_DEVICE_ID = "x-sumup-device-id"
    const val HEADER_KEY_DEVICE_MODEL = "x-sumup-device-model"
    const val HEADER_KEY_DEVICE_SYSTEM_VERSION = "x-sumup-device-system-version"
    const val HEADER_KEY_DEVICE_SYSTEM_NAME = "x-sumup-device-system-name"
    const val HEADER_KEY_ACCEPT_LANGUAGE = "Accept-Language"
    const val HEADER_KEY_CLIENT_VERSION = "x-sumup-client-version"
    const val HEADER_KEY_CLIENT_BUILD = "x-sumup-client-build"
    const val HEADER_KEY_CLIENT_ID = "x-sumup-client-id"
    const val HEADER_KEY_AUTHORIZATION = "Authorization"
}

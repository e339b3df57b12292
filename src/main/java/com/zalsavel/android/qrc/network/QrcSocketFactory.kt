/*
 * Opens a WebSocket for a given URL and listener, each time through a new client built from the
 * shared OkHttpClient with a QrcSessionInterceptor for this factory's id added; the factory itself
 * is called like a function.
 */
package com.zalsavel.android.qrc.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import x3.QrcSessionInterceptor
import java.util.UUID

class QrcSocketFactory(private val okHttpClient: OkHttpClient, private val id: UUID) : (String, WebSocketListener) -> WebSocket {
    override fun invoke(url: String, listener: WebSocketListener): WebSocket {
        return  okHttpClient
                .newBuilder()
                .addInterceptor(QrcSessionInterceptor(id))
                .build()
                .newWebSocket(Request.Builder().url(url).build(), listener)
    }

}

/*
 * Opens an HttpURLConnection for the request's built URL, wrapped by Firebase Performance
 * instrumentation, and sets the given SSL socket factory on HTTPS connections.
 */
package com.zalsavel.android.net

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

internal class SecureConnectionFactory(
    private val sslSocketFactory: SSLSocketFactory?,
    private val trustManager: X509TrustManager?,
) : (Request) -> HttpURLConnection {
    override fun invoke(request: Request): HttpURLConnection {
        // The cast below throws when the instrumented result is null or not an HttpURLConnection.
        val instrumentedConnection: URLConnection? = FirebasePerfUrlConnection.instrument(
            URL(request.url.build()).openConnection()
        ) as URLConnection?
        val connection = instrumentedConnection as HttpURLConnection

        // Uses the default socket factory if these are not set

        if (connection is HttpsURLConnection && sslSocketFactory != null && trustManager != null) {
            val sslContext = SSLContext.getInstance("TLS")
            // Initialised with no key managers, only the given trust manager and a fresh
            // SecureRandom.
            sslContext.init(null, arrayOf(trustManager), SecureRandom())

            connection.sslSocketFactory = sslSocketFactory
        }

        // openConnection does not connect, so the caller still configures and connects it.
        return connection
    }
}

/*
 * Builds and caches one OkHttpClient on top of the base builder, adding TLS material from the
 * certificates factory and extra network rules. The client is created on the first get call. The
 * two connection-spec sets are fixed at construction and merged at that point. Because
 * isNetworkEnvironmentCiLike returns true, the shorter connect timeout, the proxy selector and the
 * CI connection specs apply on every build.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.TestEnvironmentProxySelector
import com.stripe.jvmcore.httpcerts.StripeCertificatePinner
import com.stripe.jvmcore.httpcerts.StripeRestrictedCipherSuite
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory
import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class DefaultOkHttpClientProvider(
    interceptors: Set<@JvmSuppressWildcards Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>,
    private val isTtpIncluded: Boolean,
    private val certificatesFactory: HandshakeCertificatesFactory,
) : AbstractOkHttpClientProvider(interceptors, eventListenerFactory) {
    private val ttpConnectionSpecs = if (isTtpIncluded) {
        setOf(StripeRestrictedCipherSuite.connectionSpec)
    } else {
        emptySet()
    }

    private val ciConnectionSpecs = if (isNetworkEnvironmentCiLike()) {
        setOf(
            StripeRestrictedCipherSuite.connectionSpec,
            ConnectionSpec.CLEARTEXT
        )
    } else {
        emptySet()
    }

    private val client by lazy {
        // The factory is called only once, inside the lazy block, so the socket factory and the
        // trust manager come from the same created object.
        val certificates = certificatesFactory.create()
        clientBuilder()
            .sslSocketFactory(
                certificates.sslSocketFactory(),
                certificates.trustManager
            )
            .apply {
                if (isNetworkEnvironmentCiLike()) {
                    // Overrides the 30-second connect timeout set by the base builder.
                    connectTimeout(10, TimeUnit.SECONDS)

                    proxySelector(TestEnvironmentProxySelector)
                }

                if (isTtpIncluded) {
                    // Pinning is applied only together with the TTP connection spec.
                    certificatePinner(StripeCertificatePinner.certificatePinner)
                }

                (ttpConnectionSpecs + ciConnectionSpecs)
                    .ifEmpty { null }
                    ?.let {
                        // With isTtpIncluded false, the union is the restricted spec plus
                        // CLEARTEXT. With it true, the set drops the duplicate restricted spec and
                        // still has two entries. An empty union would keep OkHttp's default specs.
                        connectionSpecs(it.toList())
                    }
            }
            .build()
    }

    private fun isNetworkEnvironmentCiLike() = true

    override fun get(): OkHttpClient {
        return client
    }
}

/*
 * Finishes a CrpcClient builder with one fixed base URL and builds it.
 */
package com.stripe.crpcclient

internal class BaseUrlConfigurer(private val url: String) :
    (CrpcClient.Builder) -> CrpcClient {
    override fun invoke(it: CrpcClient.Builder): CrpcClient {
        return it.baseUrlProvider { url }.build()
    }
}

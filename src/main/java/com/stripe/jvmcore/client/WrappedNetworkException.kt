package com.stripe.jvmcore.client

/**
 * See: [WrappedNetworkSink].
 */
internal class WrappedNetworkException(
    override val cause: Throwable
) : Throwable(cause)

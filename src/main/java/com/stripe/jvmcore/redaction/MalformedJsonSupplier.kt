/*
 * Supplies a fixed JSON placeholder flagged as malformed, serialized through the shared moshi
 * instance on each call.
 */
package com.stripe.jvmcore.redaction

import com.stripe.playground.observability.proto.traces.RedactionPlaceHolder

internal object MalformedJsonSupplier : () -> String {
    /**
     * Built once and reused by every call.
     */
    private val redactionData =
        RedactionPlaceHolder(
            malformed = true
        )

    override fun invoke(): String = moshi.adapter(RedactionPlaceHolder::class.java)
        .toJson(redactionData)
}

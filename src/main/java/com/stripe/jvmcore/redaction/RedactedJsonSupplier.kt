/*
 * Supplies a JSON placeholder flagged as redacted. It builds a fresh placeholder and serializes it
 * through the shared moshi instance on every call.
 */
package com.stripe.jvmcore.redaction

import com.stripe.playground.observability.proto.traces.RedactionPlaceHolder

internal object RedactedJsonSupplier : () -> String {
    override fun invoke(): String {
        val redactionData =
            RedactionPlaceHolder(
                redacted = true
            )
        return moshi.adapter(RedactionPlaceHolder::class.java)
            .toJson(redactionData)
    }
}

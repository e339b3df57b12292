/*
 * Implements Span with a name, an optional parent span, a list of other spans and string
 * parameters. Equality and hashCode both cover all four fields.
 */
package com.fenvevo.observabilitylib.tracking.trace

internal class SpanImpl(
    val name: String,
    val parentSpan: Span?,
    val thirdPartySpans: ArrayList<*>,
) : Span {
    /**
     * This field is mutable and takes part in equals and hashCode, so changing it while the span
     * is a hash key or set element makes that entry unreachable.
     */
    var parameters: Map<String, String> = mapOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires exactly the same runtime class. The parent is compared through its own
        // equals.
        if (javaClass != other?.javaClass) return false

        other as SpanImpl

        if (name != other.name) return false
        if (parentSpan != other.parentSpan) return false
        if (thirdPartySpans != other.thirdPartySpans) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (parentSpan?.hashCode() ?: 0)
        result = 31 * result + thirdPartySpans.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }
}

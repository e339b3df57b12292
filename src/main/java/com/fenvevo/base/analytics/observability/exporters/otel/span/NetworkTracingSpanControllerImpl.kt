/*
 * Tracks active spans in a list that every method locks on: activate appends, activeSpan returns
 * the most recently appended span still held, and deactivate removes the first equal entry, so
 * spans can end in any order.
 */
package com.fenvevo.base.analytics.observability.exporters.otel.span

import com.fenvevo.observabilitylib.tracking.trace.Span
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkTracingSpanControllerImpl @Inject constructor() : NetworkTracingSpanController {

    private val activeSpans = mutableListOf<Span>()

    override fun activate(span: Span) {
        synchronized(activeSpans) { activeSpans.add(span) }
    }

    override fun activeSpan(): Span? = synchronized(activeSpans) { activeSpans.lastOrNull() }

    override fun deactivate(span: Span) {
        synchronized(activeSpans) { activeSpans.remove(span) }
    }
}

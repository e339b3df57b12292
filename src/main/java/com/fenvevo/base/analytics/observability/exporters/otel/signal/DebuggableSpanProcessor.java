/*
 * Wraps another OpenTelemetry SpanProcessor and passes each onStart and onEnd call to it
 * unchanged. isStartRequired and isEndRequired do not ask the wrapped processor; they log a debug
 * line and return the fixed values false and true. Because start is reported as not required, the
 * SDK may skip onStart, so the wrapped processor can end up seeing only span ends.
 */
package com.fenvevo.base.analytics.observability.exporters.otel.signal;

import com.fenvevo.android.logging.Log;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

public final class DebuggableSpanProcessor implements SpanProcessor {

    private final SpanProcessor processor;

    public DebuggableSpanProcessor(SpanProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean isStartRequired() {
        Log.d("isStartRequired() called");
        Log.d("isStartRequired() returning: false");
        return false;
    }

    @Override
    public boolean isEndRequired() {
        Log.d("isEndRequired() called");
        Log.d("isEndRequired() returning: true");
        return true;
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        this.processor.onStart(parentContext, span);
    }

    @Override
    public void onEnd(ReadableSpan span) {
        this.processor.onEnd(span);
    }

}

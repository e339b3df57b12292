/*
 * Collects message parts in public fields that callers assign directly. build then either creates
 * a DefaultMessage from them or throws IllegalArgumentException with a fixed message. No
 * validation happens until build is called.
 */
package com.s.messages;

import com.s.content.Segment;

import lombok.SneakyThrows;

public final class MessageBuilder {
    public Segment header;
    public Segment body;
    public Segment title;
    public Segment trailer;
    public MessageAction handler;

    // Every part except the trailer is required
    @SneakyThrows
    public final Message build() {
        MessageAction currentHandler = this.handler;
        if (currentHandler != null) {
            Segment currentHeader = this.header;
            if (currentHeader != null) {
                Segment currentBody = this.body;
                if (currentBody != null) {
                    Segment currentTitle = this.title;
                    if (currentTitle != null) {
                        // The trailer is passed as it is and may be null.
                        return new DefaultMessage(currentHeader, currentBody, currentTitle, currentHandler, this.trailer);
                    }
                }
            }
        }

        String message = "Incorrect Message parameters.";
        IllegalArgumentException exception;
        try {
            // The exception is created reflectively through its String constructor. If
            // construction fails, the cause of the reflection error is rethrown instead of the
            // wrapper. SneakyThrows lets checked throwables escape without a throws clause.
            exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
        } catch (Throwable reflectionError) {
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
                throw cause;
            }
            throw reflectionError;
        }
        // Reached whenever any of handler, header, body or title is null.
        throw exception;
    }
}

/*
 * Rule that checks that one required tag exists and throws IllegalArgumentException with the
 * configured message when the header setter lacks it. It never modifies the setter.
 */
package com.s.rules;

import com.billing.session.HeaderSetter;

import lombok.SneakyThrows;

public final class MissingTagValidator implements TagRule {
    private int tag;
    private String message;

    public MissingTagValidator(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    @SneakyThrows
    public final void apply(HeaderSetter headerSetter) {
        if (!headerSetter.hasTag(this.tag)) {
            String text = this.message;
            IllegalArgumentException exception;
            try {
                // The exception is built reflectively. If its construction fails, the cause of
                // that failure is rethrown instead.
                exception = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(text);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            // When the tag is present, apply returns with no effect.
            throw exception;
        }
    }
}

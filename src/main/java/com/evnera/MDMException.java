package com.evnera;

/**
 * A failed request to the MDM agent; the code is one of MDMError's.
 */
public class MDMException extends Exception {
    public final int code;

    public MDMException(int code) {
        // The message comes from the code alone, so every instance with one code reads the same.
        super(MDMError.getMessage(code));
        this.code = code;
    }
}

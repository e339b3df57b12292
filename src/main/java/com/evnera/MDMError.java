/*
 * Wraps an integer error code, and its static getMessage turns a code into a fixed message without
 * needing an instance.
 */
package com.evnera;

public final class MDMError {
    public final int code;

    public MDMError(int code) {
        this.code = code;
    }

    /**
     * Code 0 maps to an empty string, and any code outside 0 to 8, including negatives, falls to
     * the default message.
     */
    public static String getMessage(int errorCode) {
        switch (errorCode) {
            case 0:
                return "";
            case 1:
                return "Headwind MDM not installed";
            case 2:
                return "Internal Headwind MDM error";
            case 3:
                return "General error";
            case 4:
                return "MDM service not connected";
            case 5:
                return "Invalid parameter";
            case 6:
                return "Please update MDM launcher";
            case 7:
                return "API key is not correct";
            case 8:
                return "Mobile agent is not configured";
            default:
                return "Unknown error";
        }
    }
}

package com.zalsavel.android.net

/**
 * Multipart content types.
 */
enum class MultiPartType(val value: String) {
    /**
     * A multipart type for multipart/form-data.
     */
    FORM_DATA("form-data"),

    /**
     * A multipart type for multipart/related.
     */
    RELATED("related"),
}

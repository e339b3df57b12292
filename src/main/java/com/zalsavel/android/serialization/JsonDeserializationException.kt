/*
 * An unchecked exception for JSON decoding failures, with an optional cause.
 */
package com.zalsavel.android.serialization

class JsonDeserializationException(message: String, throwable: Throwable? = null) : RuntimeException(message, throwable)

/*
 * Exception whose string form is just its message, or empty when the message is null.
 */
package com.zalsavel.android.auth.log

internal class SwallowExceptionInfo(message: String) : Exception(message) {

    override fun toString() = message ?: ""
}

/*
 * Unchecked exception, built either bare or with a nullable message.
 */
package com.zalsavel.android.auth.exceptions

class InvalidRefreshTokenException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
}

/*
 * Outcome of an authentication attempt, each paired with a numeric status code.
 */
package com.fenvevo.identity.login.observability

enum class AuthResult(val statusCode: Int) {
    SUCCESS(statusCode = 0),
    CANCELLED(statusCode = 1),
    ERROR(statusCode = 2),
}

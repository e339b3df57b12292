/*
 * Extension predicates that classify a PythiaLogEvent by case-sensitive substring checks on its
 * message, each returning true when any listed marker appears anywhere in it.
 */
package com.fenvevo.base.analytics.monitoring

fun PythiaLogEvent.isReportingIdentityFlow(): Boolean {
    return message.contains("signup_flow") ||
        message.contains("login_flow") ||
        message.contains("preauth_flow") ||
        message.contains("login_refactor") ||
        message.contains("register_device")
}

fun PythiaLogEvent.isReportingCheckoutReaderState(): Boolean = message.contains("checkout_reader_state")

/**
 * Only these exact capitalised phrases match, so "login successful" in lower case returns false.
 */
fun PythiaLogEvent.isReportingLoginResult(): Boolean {
    return message.contains("Login successful") ||
        message.contains("Login failed")
}

fun PythiaLogEvent.isReportingCubeCallResult(): Boolean = message.contains("Cube Call Result")

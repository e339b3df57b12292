/*
 * Step labels with lowercase names used when reporting authentication stages.
 */
package com.fenvevo.merchant.reader.identitylib.observability

internal enum class AuthStep(val stepName: String) {
    SSO("sso"),
    CUBE("cube")
}

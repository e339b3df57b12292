/*
 * Authentication steps, each carrying the lowercase name used as its label.
 */
package com.fenvevo.identity.login.observability

enum class AuthStep(val stepName: String) {
    SSO(stepName = "sso"),
    CUBE(stepName = "cube"),
}

/*
 * Authentication kinds with the string names used when reporting them.
 */
package com.fenvevo.merchant.reader.identitylib.observability

internal enum class AuthType(val typeName: String) {
    LOGIN("login"),
    SIGN_UP("signup"),
    AUTO_LOGIN("auto_login")
}

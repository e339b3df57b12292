/*
 * Kinds of authentication, each with the string name written to logs.
 */
package com.fenvevo.identity.login.observability

enum class AuthType(val typeName: String) {
    LOGIN(typeName = "login"),
    SIGN_UP(typeName = "signup"),
    AUTO_LOGIN(typeName = "auto_login"),
}

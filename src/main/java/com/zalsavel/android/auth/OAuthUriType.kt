/*
 * URI kinds, each paired with a prompt string: login or verify.
 */
package com.zalsavel.android.auth

internal enum class OAuthUriType(val prompt: String) {
    LOGIN("login"),
    VERIFY("verify")
}

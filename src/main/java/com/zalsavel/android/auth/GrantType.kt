/*
 * Grant types paired with their string values; for example, TOKEN carries refresh_token rather
 * than its own name.
 */
package com.zalsavel.android.auth

enum class GrantType(internal val value: String) {
    AUTHORIZATION_CODE("authorization_code"),
    TOKEN("refresh_token"),
    PASSWORD("password"),
    ONE_TIME_TOKEN("one_time_token"),
    ADMIN("admin")
}

/*
 * Declares a file-private scope string constant for profile write access.
 */
package com.fenvevo.identity.login.config

private const val SCOPE_PROFILE_WRITE = "profile:write"

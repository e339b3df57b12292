package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

/**
 * The only scope requested by getAuthRequestConfig.
 */
private const val SCOPE_PROFILE_WRITE = "profile:write"

/*
 * Holds the OAuth scope that AppAuthRequestConfigProvider requests in every login config.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

internal const val SCOPE_PROFILE_WRITE = "profile:write"

/*
 * Names the preference file and key from which ReaderMfaPreferenceStorage reads the MFA key id.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

internal const val MFA_PREFERENCES = "auth"
internal const val PREFERENCE_MFA_KEY_ID = "mfaKeyId"

package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

/**
 * Preference file name and key read by ReaderMfaPreferenceStorage.getSoftwareKeyId.
 */
private const val MFA_PREFERENCES = "auth"
private const val PREFERENCE_MFA_KEY_ID = "mfaKeyId"

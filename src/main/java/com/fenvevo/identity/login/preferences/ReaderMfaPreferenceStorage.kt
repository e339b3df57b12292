/*
 * Reads the MFA software key id from the shared-preferences store named "auth", through the
 * storage wrapper that the builder returns; the class only reads this value and never writes it.
 */
package com.fenvevo.identity.login.preferences

import com.fenvevo.core.localstorage.PreferenceStorage
import com.fenvevo.core.localstorage.PreferenceStorageBuilder

import dagger.Reusable

import javax.inject.Inject

private const val MFA_PREFERENCES = "auth"

private const val PREFERENCE_MFA_KEY_ID = "mfaKeyId"

@Reusable
internal class ReaderMfaPreferenceStorage @Inject constructor(
    preferenceStorageBuilder: PreferenceStorageBuilder
) {

    private val preferenceStorage: PreferenceStorage = preferenceStorageBuilder.forSharedPreferences(MFA_PREFERENCES)

    /**
     * Fetched from storage on every access rather than cached, so a value written elsewhere later
     * is seen.
     */
    val softwareKeyId: String?
        get() = preferenceStorage.getString(PREFERENCE_MFA_KEY_ID)
}

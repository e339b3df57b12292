/*
 * Reads the stored MFA software key id from a preference storage built for the MFA_PREFERENCES
 * name, creating that storage once per instance at construction.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

import com.fenvevo.base.common.storage.PreferenceStorage
import com.fenvevo.base.common.storage.PreferenceStorageBuilder
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ReaderMfaPreferenceStorage @Inject constructor(
    preferenceStorageBuilder: PreferenceStorageBuilder
) {

    private val preferenceStorage: PreferenceStorage = preferenceStorageBuilder.build(MFA_PREFERENCES)

    /**
     * Returns null when no key id is stored, which makes the request config omit key_id.
     */
    fun getSoftwareKeyId(): String? = preferenceStorage.getString(PREFERENCE_MFA_KEY_ID)
}

package com.fenvevo.core.featureflag.local

import com.fenvevo.core.localstorage.PreferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Wrapper to make the [PreferencesDataStore] injectable.
 */
class FeatureFlagPreferenceManager @Inject constructor(
    val preferencesDataStore: PreferencesDataStore
) {
    /** coroutine scope running on the IO dispatcher */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

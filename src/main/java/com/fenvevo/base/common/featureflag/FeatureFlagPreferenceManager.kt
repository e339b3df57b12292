package com.fenvevo.base.common.featureflag

import com.fenvevo.core.local.storage.PreferencesDataStore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

/**
 * A class responsible for managing feature flag preferences using DataStore.
 *
 * @property preferencesDataStore The PreferencesDataStore instance for data storage.
 */
class FeatureFlagPreferenceManager @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore,
) {
    /**
     * Declared but unused by the shown methods; reads below block instead.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns the stored value of a feature flag, or [isEnabledByDefault] when no name is given
     * or nothing is stored.
     */
    fun getFeatureFlag(featureName: String?, isEnabledByDefault: Boolean): Boolean = runBlocking {
        // A null name skips storage entirely and returns the caller's default.
        if (featureName == null) {
            isEnabledByDefault
        } else {
            // Blocks the calling thread until the store answers, so calls from the main thread
            // wait on disk I/O.
            preferencesDataStore.getBoolean(featureName, isEnabledByDefault)
        }
    }
}

package com.fenvevo.core.system.environment

import com.fenvevo.core.localstorage.PreferencesDataStore
import javax.inject.Inject

/**
 * EnvironmentStorage holds the PreferencesDataStore in which the selected environment key is kept.
 *
 * @property preferencesDataStore The data store used for saving and retrieving preferences.
 */
internal class EnvironmentStorage @Inject constructor(
    val preferencesDataStore: PreferencesDataStore,
)

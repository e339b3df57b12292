package com.fenvevo.core.system.environment

import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.system.di.EnvironmentDataStore
import javax.inject.Inject

/**
 * EnvironmentStorage holds the PreferencesDataStore in which the selected environment key is kept.
 *
 * @property preferencesDataStore The data store used for saving and retrieving preferences.
 */
internal class EnvironmentStorage @Inject constructor(
    @EnvironmentDataStore val preferencesDataStore: PreferencesDataStore,
)

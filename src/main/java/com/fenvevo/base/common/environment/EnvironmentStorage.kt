/*
 * Holds an injected PreferencesDataStore but declares no members of its own.
 */
package com.fenvevo.base.common.environment

import com.fenvevo.core.local.storage.PreferencesDataStore

import javax.inject.Inject

class EnvironmentStorage @Inject constructor(private val preferencesDataStore: PreferencesDataStore)

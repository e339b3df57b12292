/*
 * Stores a device UUID under the "device_id" key of the DeviceUuidDataStore-qualified preferences
 * store. saveDeviceUuid casts that store to PreferencesDataStoreStorage, so any other injected
 * type throws ClassCastException. It suspends during the write and logs only after the write
 * returns.
 */
package com.fenvevo.core.system.uuid

import com.fenvevo.android.logging.Log
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.system.di.DeviceUuidDataStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceUuidStorage @Inject constructor(
    @DeviceUuidDataStore @JvmField val preferencesDataStore: PreferencesDataStore
) {
    suspend fun saveDeviceUuid(deviceUuid: String) {
        (preferencesDataStore as PreferencesDataStoreProvider.PreferencesDataStoreStorage).put("device_id", deviceUuid)
        Log.d(TAG, "Saved device UUID: $deviceUuid")
    }

    companion object {
        private const val TAG = "DeviceUuidStorage"
    }
}

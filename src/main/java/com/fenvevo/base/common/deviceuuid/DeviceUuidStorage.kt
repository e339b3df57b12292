/*
 * Stores a device UUID string in the injected preferences store under a fixed key and then logs it
 * at debug level. Dependency injection provides one shared instance.
 */
package com.fenvevo.base.common.deviceuuid

import com.fenvevo.android.logging.Log
import com.fenvevo.core.local.storage.PreferencesDataStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DeviceUuidStorage @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore,
) {
    /**
     * This suspends until the preferences write returns, so the log line only runs after the put
     * call completes.
     */
    suspend fun saveDeviceUuid(deviceUuid: String) {
        preferencesDataStore.put(
            key = DEVICE_UUID_KEY,
            value = deviceUuid,
        )

        Log.d(TAG, "Saved device UUID: $deviceUuid")
    }

    private companion object {
        const val DEVICE_UUID_KEY = "device_id"
        const val TAG = "DeviceUuidStorage"
    }
}

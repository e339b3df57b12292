/*
 * Computes one device UUID per process and caches it statically. The constructor blocks on the IO
 * dispatcher to read a saved id; if found it is parsed, otherwise one is derived from the Android
 * secure ID or made random, then saved so later processes reuse it.
 */
package com.fenvevo.base.common.deviceuuid;

import android.content.Context;
import android.provider.Settings;

import com.fenvevo.android.logging.Log;

import com.fenvevo.core.local.storage.PreferencesDataStoreProvider$PreferencesDataStoreStorage;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@Singleton
public class DeviceUuidFactory {
    /**
     * Set once under the class lock; later constructions see it non-null and skip all storage and
     * settings work.
     */
    public static UUID sUuid;

    @Inject
    public DeviceUuidFactory(@ApplicationContext Context context, DeviceUuidStorage deviceUuidStorage) {
        synchronized (DeviceUuidFactory.class) {
            if (sUuid == null) {
                String str = null;
                try {
                    // If this read is interrupted, str stays null and the code falls through to
                    // generating and saving a new UUID.
                    str = (String) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                            ((PreferencesDataStoreProvider$PreferencesDataStoreStorage) deviceUuidStorage.preferencesDataStore)
                                    .getString("device_id", continuation));
                } catch (InterruptedException e) {
                    Log.e("Interrupted while reading device UUID", e);
                }
                if (str != null) {
                    Log.d("Using Device UUID previously computed.");
                    sUuid = UUID.fromString(str);
                } else {
                    Log.d("Device UUID previously null, generating a new one...");
                    // Random default, kept when the secure ID is null, equals the excluded
                    // constant, or fails to encode.
                    sUuid = UUID.randomUUID();
                    String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    if (string != null) {
                        try {
                            if (!"9774d56d682e549c".equals(string)) {
                                // nameUUIDFromBytes gives an MD5-based type 3 UUID, so the same
                                // secure ID always yields the same UUID.
                                sUuid = UUID.nameUUIDFromBytes(string.getBytes("utf8"));
                            }
                        } catch (Exception e2) {
                            Log.e("Exception while generating device UUID, will use random UUID", e2);
                        }
                    }
                    try {
                        // Persisting lets a later process take the stored-value branch instead of
                        // recomputing.
                        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                                deviceUuidStorage.saveDeviceUuid(DeviceUuidFactory.sUuid.toString(), continuation));
                    } catch (InterruptedException e3) {
                        Log.e("Interrupted while saving device UUID", e3);
                    }
                }
            }
        }
    }
}

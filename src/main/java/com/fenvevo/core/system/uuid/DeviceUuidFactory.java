/*
 * Produces one device UUID per process and keeps it across sessions through DeviceUuidStorage. The
 * first construction reads the stored ID on the IO dispatcher while blocking the calling thread.
 * If no ID is stored, it builds one from the Android ID or falls back to a random UUID, then saves
 * it. Later constructions find sUuid already set, so every instance shares that one static value.
 */
package com.fenvevo.core.system.uuid;

import android.content.Context;
import android.provider.Settings;

import com.fenvevo.android.logging.Log;
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@Singleton
public class DeviceUuidFactory {

    public static UUID sUuid;

    @Inject
    public DeviceUuidFactory(@ApplicationContext final Context context, final DeviceUuidStorage storage) {
        // The class-level lock makes the check and assignment of the static field atomic across
        // threads.
        synchronized(DeviceUuidFactory.class) {
            if (sUuid == null) {
                String id;
                try {
                    // runBlocking holds the calling thread until the DataStore read finishes; an
                    // interrupt counts as no stored value, which leads to a new UUID being made
                    // and saved.
                    id = BuildersKt.runBlocking(
                            Dispatchers.getIO(),
                            (coroutineScope, continuation) -> ((PreferencesDataStoreProvider.PreferencesDataStoreStorage) storage.preferencesDataStore)
                                    .getString("device_id", continuation)
                    );
                } catch (InterruptedException e) {
                    Log.e("Interrupted while reading device UUID", e);
                    id = null;
                }
                if (id != null) {
                    // Use the previously stored device ID.
                    Log.d("Using Device UUID previously computed.");
                    // UUID.fromString throws IllegalArgumentException if the stored string is not
                    // in UUID form.
                    sUuid = UUID.fromString(id);
                } else {
                    Log.d("Device UUID previously null, generating a new one...");
                    // Compute a new UUID
                    sUuid = UUID.randomUUID();
                    // Starts from the random UUID, which stays if the Android ID is null, equals
                    // the one excluded constant, or fails to encode.
                    final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (androidId != null) {
                        try {
                            if (!"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes returns a type 3 UUID that is the same for the
                                // same Android ID, so a later regeneration gives the same value.
                                sUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            }
                        } catch (Exception e) {
                            Log.e("Exception while generating device UUID, will use random UUID", e);
                        }
                    }

                    // Save the value so it can be reused across sessions
                    try {
                        // Saved for both derived and random values; an interrupt here leaves the
                        // UUID only in memory for this process.
                        BuildersKt.runBlocking(
                                Dispatchers.getIO(),
                                (coroutineScope, continuation) -> storage.saveDeviceUuid(sUuid.toString(), continuation)
                        );
                    } catch (InterruptedException e) {
                        Log.e("Interrupted while saving device UUID", e);
                    }
                }
            }
        }
    }

}

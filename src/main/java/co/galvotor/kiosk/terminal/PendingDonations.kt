/*
 * Keeps donations that are still pending as JSON strings in a Preferences DataStore, with one key
 * per donation id. Every method first suspends until DeviceUnlockMonitor reports the device
 * unlocked, so nothing reads or writes the store before then. Readers get Flows that emit again on
 * each store change, and writers add an entry, remove one by id, or clear all.
 */
package co.galvotor.kiosk.terminal

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class PendingDonations @Inject constructor(
    application: Application,
    private val deviceUnlockMonitor: DeviceUnlockMonitor,
) {
    private val dataStore: DataStore<Preferences> = application.pendingDonationsDataStore

    suspend fun add(donation: Donation) {
        deviceUnlockMonitor.awaitDeviceUnlock()
        dataStore.edit {
            // The key is the donation id, so adding the same id again replaces the earlier entry.
            // Date() stamps the time the entry was queued.
            it[stringPreferencesKey(donation.id)] = Gson().toJson(PendingDonation(
                donation.id,
                donation.currency,
                donation.amount,
                Date(),
            ))
        }
    }

    suspend fun clear() {
        deviceUnlockMonitor.awaitDeviceUnlock()
        dataStore.edit { it.clear() }
    }

    /**
     * Counts every key in the store and emits a new count on each change.
     */
    fun count(): Flow<Int> = flow {
        deviceUnlockMonitor.awaitDeviceUnlock()
        dataStore.data.map { it.asMap().size }.collect {
            this.emit(it)
        }
    }

    fun get(): Flow<List<PendingDonation>> {
        val gson = Gson()
        return flow {
            deviceUnlockMonitor.awaitDeviceUnlock()
            dataStore.data.map { preferences ->
                preferences.asMap().entries.map {
                    // Each stored value is cast to String and decoded as a PendingDonation.
                    gson.fromJson(it.value as String, PendingDonation::class.java)
                }
            }.collect {
                this.emit(it)
            }
        }
    }

    /**
     * Returns the decoded entry it removed. If no entry has this id, it returns null and leaves
     * the store unedited.
     */
    suspend fun remove(id: String): PendingDonation? {
        deviceUnlockMonitor.awaitDeviceUnlock()
        val json = dataStore.data.map { it[stringPreferencesKey(id)] }.first()
        return if (json != null) {
            dataStore.edit {
                it.remove(stringPreferencesKey(id))
            }
            return Gson().fromJson(json, PendingDonation::class.java)
        } else {
            null
        }
    }
}

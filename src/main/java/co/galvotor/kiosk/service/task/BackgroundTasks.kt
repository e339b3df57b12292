/*
 * Persists pending tasks in a Preferences DataStore as one string entry per task, keyed by its id
 * and holding the task's Gson JSON. Every operation first suspends on
 * deviceUnlockMonitor.awaitDeviceUnlock(). After storing, add schedules the job service, which
 * reads tasks with get, deletes finished ones with remove and calls isNotEmpty to decide whether
 * to reschedule.
 */
package co.galvotor.kiosk.service.task

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

private const val STORE_NAME = "co.galvotor.kiosk.backgroundTasks"

internal val Context.backgroundTasksDataStore: DataStore<Preferences> by preferencesDataStore(
    name = STORE_NAME
)

@Singleton
class BackgroundTasks @Inject constructor(
    private val application: Application,
    private val deviceUnlockMonitor: DeviceUnlockMonitor
) {
    private val dataStore: DataStore<Preferences> = application.backgroundTasksDataStore

    suspend fun add(name: String, data: Any) {
        deviceUnlockMonitor.awaitDeviceUnlock()

        // data is encoded to a JSON string, and then the whole task is encoded again, so handlers
        // receive data as nested JSON text.
        val task = BackgroundTask(name, Gson().toJson(data))

        dataStore.edit {
            it[stringPreferencesKey(task.id)] = Gson().toJson(task)
        }

        BackgroundTaskJobService.schedule(application)
    }

    // Emits the full list again on every store change. Entries are not sorted by createdAt, and
    // every value must be a string, as add writes it.
    fun get(): Flow<List<BackgroundTask>> {
        val gson = Gson()
        return flow {
            deviceUnlockMonitor.awaitDeviceUnlock()

            dataStore.data.map { prefs ->
                prefs.asMap().entries.map {
                    gson.fromJson(
                        it.value as String,
                        BackgroundTask::class.java
                    )
                }
            }.collect { emit(it) }
        }
    }

    suspend fun isNotEmpty(): Boolean {
        deviceUnlockMonitor.awaitDeviceUnlock()

        return dataStore.data
            .map { it.asMap().isNotEmpty() }
            .first()
    }

    suspend fun remove(id: String) {
        deviceUnlockMonitor.awaitDeviceUnlock()

        dataStore.edit {
            it.remove(stringPreferencesKey(id))
        }
    }
}

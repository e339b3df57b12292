package co.galvotor.kiosk.service.task

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val STORE_NAME = "co.galvotor.kiosk.backgroundTasks"

/**
 * Pending tasks are kept in a Preferences DataStore file, so they survive process restarts.
 */
internal val Context.backgroundTasksDataStore: DataStore<Preferences> by preferencesDataStore(
    name = STORE_NAME
)

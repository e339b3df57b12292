package co.galvotor.kiosk.terminal

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore

private const val PREFERENCES_NAME = "co.galvotor.kiosk.terminal.prefs"

/**
 * The DataStore reuses the SharedPreferences file name, so every key stored there is copied over
 * the first time the store is read.
 */
internal val Context.terminalDataStore by preferencesDataStore(
    name = PREFERENCES_NAME,
    produceMigrations = { context ->
        listOf(SharedPreferencesMigration(context, PREFERENCES_NAME))
    })

/*
 * Gives every Context a Preferences DataStore for pending donations. On first access, it migrates
 * values from the SharedPreferences file with the same name.
 */
@file:JvmName("PendingDonationsKt")

package co.galvotor.kiosk.terminal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates the DataStore once and reuses it on later accesses, since opening two
 * DataStores on one file in a process is an error.
 */
internal val Context.pendingDonationsDataStore: DataStore<Preferences> by preferencesDataStore(
  name = "co.galvotor.kiosk.terminal.pending",
  produceMigrations = { context ->
    // Since we're migrating from SharedPreferences, add a migration based on the
    // SharedPreferences name
    listOf(SharedPreferencesMigration(context, STORE_NAME))
  }
)

/**
 * Must match the old SharedPreferences file name, or the migration finds nothing to copy.
 */
private const val STORE_NAME = "co.galvotor.kiosk.terminal.pending"

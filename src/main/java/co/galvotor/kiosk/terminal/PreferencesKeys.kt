/*
 * Typed keys for stored terminal settings; the quoted names are what is persisted, so changing one
 * loses its saved value. All are string keys except LAST_DISCOVERY_RESTART_AT, which holds a Long.
 */
package co.galvotor.kiosk.terminal

import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey

internal object PreferencesKeys {
    val TERMINAL_PROVIDER = stringKey("terminal_provider")
    val SELECTED_TERMINAL = stringKey("selected_terminal")
    val SELECTED_PAYMENT_METHOD = stringKey("selected_payment_method")
    val SELECTED_CONNECTION_MODE = stringKey("selected_connection_mode")
    val LAST_READER_TYPE = stringKey("last_reader_type")
    val LAST_DISCOVERY_RESTART_AT = longKey("last_discovery_restart_at")
}

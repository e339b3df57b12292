/*
 * Typed DataStore keys for kiosk flags, session tokens, the update-check time and the JSON-encoded
 * campaign, device and user that Prefs reads and writes. The string names are what is stored on
 * disk, so renaming one leaves existing values unread under the old name.
 */
package co.galvotor.kiosk

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal object PreferencesKeys {
    /**
     * The stored name is "locked", not the constant's name; likewise the provider key is stored as
     * "authentication_provider".
     */
    val MENU_LOCKED = booleanPreferencesKey("locked")
    val QUICK_MODE = booleanPreferencesKey("quick_mode")
    val TAP_AND_GO_MODE = booleanPreferencesKey("tap_and_go_mode")
    val ACTIVE_CAMPAIGN = stringPreferencesKey("active_campaign")
    val SELECTED_AUTHENTICATION_PROVIDER = stringPreferencesKey("authentication_provider")
    val ACCESS_TOKEN = stringPreferencesKey("access_token")
    val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    val DEVICE = stringPreferencesKey("device")
    val USER = stringPreferencesKey("user")
    val ACTIVE_DID_CHANGE = booleanPreferencesKey("active_did_change")
    val UPDATE_AVAILABLE = booleanPreferencesKey("update_available")
    val REQUIRE_UPDATE = booleanPreferencesKey("require_update")
    val LAST_UPDATE_CHECK = longPreferencesKey("last_update_check")
}

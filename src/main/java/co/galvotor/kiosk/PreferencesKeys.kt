package co.galvotor.kiosk

import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.longKey
import androidx.datastore.preferences.core.stringKey

private object PreferencesKeys {
    /**
     * The string names are the stored keys, so renaming one orphans the data already saved under
     * the old name.
     */
    val MENU_LOCKED = booleanKey("locked")
    val QUICK_MODE = booleanKey("quick_mode")
    val TAP_AND_GO_MODE = booleanKey("tap_and_go_mode")
    val ACTIVE_CAMPAIGN = stringKey("active_campaign")
    val SELECTED_AUTHENTICATION_PROVIDER = stringKey("authentication_provider")
    /**
     * The tokens are kept as plain preference strings alongside the other settings.
     */
    val ACCESS_TOKEN = stringKey("access_token")
    val REFRESH_TOKEN = stringKey("refresh_token")
    val DEVICE = stringKey("device")
    val USER = stringKey("user")
    val ACTIVE_DID_CHANGE = booleanKey("active_did_change")
    val UPDATE_AVAILABLE = booleanKey("update_available")
    val REQUIRE_UPDATE = booleanKey("require_update")
    /**
     * This holds a Long, so it can store a millisecond timestamp.
     */
    val LAST_UPDATE_CHECK = longKey("last_update_check")
}

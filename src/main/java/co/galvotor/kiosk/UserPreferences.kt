package co.galvotor.kiosk

import co.galvotor.kiosk.domain.Device
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign

/**
 * Immutable snapshot of one DataStore read as built by Prefs: absent flags arrive as false,
 * lastUpdateCheck as 0 epoch milliseconds, and missing or unparsable JSON objects as null.
 */
data class UserPreferences(
    val menuLocked: Boolean,
    val quickMode: Boolean,
    val tapAndGoMode: Boolean,
    val activeCampaign: Campaign?,
    val selectedAuthenticationProvider: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val device: Device?,
    val user: User?,
    val activeDidChange: Boolean,
    val updateAvailable: Boolean,
    val requireUpdate: Boolean,
    val lastUpdateCheck: Long
)

/*
 * Turns the LEDs off from a suspend call, logging any exception as a warning instead of throwing
 * it.
 */
package co.galvotor.kiosk.activity.fundraising

import android.util.Log
import co.galvotor.kiosk.util.led.LedController

class CampaignLedReset {
    suspend operator fun invoke() {
        try {
            LedController.turnOff()
        } catch (e: Exception) {
            Log.w(FundraisingActivity.TAG, "Failed to turn off LEDs: ${e.message}")
        }
    }
}

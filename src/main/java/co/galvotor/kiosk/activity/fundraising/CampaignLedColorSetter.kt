/*
 * Builds the activity's steps for the campaign first, then sets the LEDs to the campaign's primary
 * colour, so an LED failure is only logged and never stops step creation.
 */
package co.galvotor.kiosk.activity.fundraising

import android.util.Log
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.led.LedController

class CampaignLedColorSetter(
    private val activity: FundraisingActivity,
    private val campaign: Campaign
) {
    suspend operator fun invoke(): Any? {
        activity.createSteps(campaign)
        return try {
            LedController.setColor(campaign.primaryColour)
        } catch (e: Exception) {
            Log.w(FundraisingActivity.TAG, "Failed to set LED color: ${e.message}")
        }
    }
}

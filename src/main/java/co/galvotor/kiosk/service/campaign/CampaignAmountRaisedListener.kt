/*
 * Callback that reports a campaign's new raised amount, keyed by campaign id.
 */
package co.galvotor.kiosk.service.campaign

import java.math.BigDecimal

interface CampaignAmountRaisedListener {
    fun amountRaisedChanged(campaignId: String, amountRaised: BigDecimal)
}

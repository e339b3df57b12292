package co.galvotor.kiosk.util

import co.galvotor.kiosk.domain.campaign.Campaign

import java.util.concurrent.ConcurrentHashMap

/**
 * Looks up registered campaigns by id, including campaigns
 * nested in the items of a registered campaign.
 */
object CampaignLookup {

    private val campaigns = ConcurrentHashMap<String, Campaign>()

    fun clear() {
        campaigns.clear()
    }

    fun getCampaign(campaignId: String): Campaign? {
        return campaigns[campaignId]
    }

    fun registerCampaign(campaign: Campaign) {
        // A later campaign with the same id replaces the earlier entry.
        campaigns[campaign.id] = campaign
        for (item in campaign.items) {
            // Recurses into nested campaigns; a campaign that contains itself, directly or through
            // its items, would recurse without end.
            item.campaign?.let { registerCampaign(it) }
        }
    }

}

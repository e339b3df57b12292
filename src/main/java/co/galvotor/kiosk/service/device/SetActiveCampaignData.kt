package co.galvotor.kiosk.service.device

/**
 * Gson payload of a queued setActiveCampaign task.
 */
data class SetActiveCampaignData(
    val campaignId: String
)

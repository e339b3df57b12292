/*
 * Serializable wrapper that holds a list of campaigns as one value.
 */
package co.galvotor.kiosk.service.campaign

import co.galvotor.kiosk.domain.campaign.Campaign
import java.io.Serializable

data class CampaignCollection(val campaigns: List<Campaign>) : Serializable

/*
 * Holds a campaign's settings, parsed from a JSON response body by Gson through the nested
 * Deserializer. Constructor values carry identity, currency and the item list, and mutable
 * properties carry display, data-request and kiosk settings. The helper properties work over
 * items: donationOptions picks the items to offer, and defaultAmount picks the preselected one.
 */
package co.galvotor.kiosk.domain.campaign

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class Campaign(
    val id: String,
    val name: String,
    val type: String,
    val currency: String,
    val itemSelectionType: ItemSelectionType = ItemSelectionType.X_UP,
    val version: Long,
    var items: ArrayList<Item>
) : Serializable {
    var heading: String? = null
    var banner: String? = null
    var logo: String? = null
    var dataRequestHeading: String? = null
    var dataRequests: List<DataRequest>? = null
    var dataRequestDescription: String? = null
    var offerMarketingOptions: List<MarketingChannel>? = null
    var marketingMessage: MarketingMessage? = null
    var offerReceipt: Boolean = false
    var taxSchemeSupport: TaxSchemeSupport? = null
    var showCustomAmount: Boolean = false
    var defaultDonationFrequency: DefaultDonationFrequency = DefaultDonationFrequency.ONE_OFF
    var allowRecurring: Boolean = false
    var allowLanguageSelection: Boolean = false
    var imageSize: String? = null
    var active: Boolean = false
    var description: String? = null
    var privacyStatement: PrivacyStatement? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var fundraisingTarget: BigDecimal? = null
    var totalRaised: BigDecimal? = null
    var hideTargetBar: Boolean = false

    // KIOSK SETTINGS
    var primaryColour: String? = null
    var accentColour: String? = null
    var background: String? = null
    var buttonAlignment: Alignment? = null
    var thankYouBackground: String? = null
    var thankYouContentAlignment: Alignment? = null
    var message: String? = null
    var thankYouHeading: String? = null
    var thankYouMessage: String? = null
    var requestMarketingConsent: Boolean = false

    // HELPER METHODS

    val donationOptions: ArrayList<Item> get() {
        // Only items whose channel is exactly "APP" are kept; if none match, every item is used.
        var allowedItems = ArrayList<Item>()
        items.forEach {
            if (it.channel == "APP") allowedItems.add(it)
        }
        if (allowedItems.isEmpty()) allowedItems = items

        // Give the zero-amount custom donation option a "+" label.
        allowedItems.listIterator().apply {
            while (hasNext()) {
                // Labels are set on the Item objects themselves, so the same items in items also
                // show "+" afterwards.
                val nextItem = next()
                // compareTo ignores scale, so "0", "0.0" and "0.00" all match.
                if (nextItem.amount?.compareTo(BigDecimal.ZERO) == 0) nextItem.label = "+"
            }
        }

        // Returns a new list, so adding or removing entries does not change items.
        return ArrayList(allowedItems)
    }

    /**
     * Returns the first item marked default, or null when none is.
     */
    val defaultAmount: Item? get() = items.find { it.default }

    fun isCampaignList(): Boolean {
        // Case-sensitive substring test, so any type containing "CampaignList" counts.
        return type.contains("CampaignList")
    }

    class Deserializer : ResponseDeserializable<Campaign> {
        override fun deserialize(content: String): Campaign = Gson().fromJson(content, Campaign::class.java)
    }
}

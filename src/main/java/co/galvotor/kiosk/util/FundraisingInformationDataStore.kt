/*
 * Holds the fundraising display details (company name, governing authority, logo bitmap, campaign
 * and merchant ids) in one process-wide map keyed by fixed strings. register fills the text fields
 * and, when given a URL, downloads the logo through loadLogo. registerCampaign and
 * registerMerchant add the ids, and the getters read values back with safe casts and defaults.
 * clear empties every key, so the getters return their empty or null defaults until the next
 * register.
 */
package co.galvotor.kiosk.util

import android.content.Context
import android.graphics.Bitmap
import co.galvotor.kiosk.domain.Merchant
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.ImageService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FundraisingInformationDataStore {

    /**
     * Serialises logo loads, so two registers with the same URL download it only once.
     */
    private val logoMutex = Mutex()

    private val store: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    private suspend fun loadLogo(context: Context, logoUrl: String) {
        logoMutex.withLock {
            // A download happens only when the URL changed or no bitmap is cached; a null download
            // result leaves the previous logo, URL and roundness untouched.
            if (store["logoUrl"] != logoUrl || getLogoImage() == null) {
                val downloadedLogo =
                    withContext(Dispatchers.IO) { ImageService.getBitmapFromUrl(context, logoUrl, 0, 0) }
                if (downloadedLogo != null) {
                    store["logoImage"] = downloadedLogo
                    store["logoUrl"] = logoUrl
                    // Roundness is inferred from the URL text, not from the image.
                    store["isLogoRound"] = logoUrl.contains("sround")
                }
            }
        }
    }

    fun clear() {
        store.clear()
    }

    fun getCompanyName(): String {
        return store["companyName"] as? String ?: ""
    }

    fun getGoverningAuthority(): String? {
        return store["governingAuthority"] as? String
    }

    fun getGoverningAuthorityIdentifier(): String? {
        return store["governingAuthorityIdentifier"] as? String
    }

    fun getLogoImage(): Bitmap? {
        return store["logoImage"] as? Bitmap
    }

    fun getCampaignId(): String? {
        return store["campaignId"] as? String
    }

    fun getMerchantId(): String? {
        return store["merchantId"] as? String
    }

    fun isLogoRound(): Boolean {
        return store["isLogoRound"] as? Boolean ?: false
    }

    suspend fun register(
        context: Context,
        companyName: String?,
        governingAuthority: String?,
        governingAuthorityIdentifier: String?,
        logoUrl: String?
    ) {
        // Nulls are stored as empty strings, so after register the two governing-authority getters
        // return "" rather than null; they return null only before register or after clear.
        store["companyName"] = companyName ?: ""
        store["governingAuthority"] = governingAuthority ?: ""
        store["governingAuthorityIdentifier"] = governingAuthorityIdentifier ?: ""
        // A null logoUrl keeps whatever logo was loaded earlier.
        if (logoUrl != null) {
            loadLogo(context, logoUrl)
        }
    }

    fun registerCampaign(campaign: Campaign) {
        store["campaignId"] = campaign.id
    }

    fun registerMerchant(merchant: Merchant) {
        store["merchantId"] = merchant.id
    }
}

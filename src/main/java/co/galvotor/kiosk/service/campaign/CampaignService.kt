/*
 * Loads campaigns from a REST endpoint and passes amount-raised updates to one shared listener.
 * Both lookups attach a bearer token from AccountService and parse the JSON body with Gson through
 * a Fuel ResponseDeserializable. Any Fuel failure becomes a CampaignServiceException that carries
 * the underlying exception. findAll returns only the embedded campaign list from one page, while
 * findById returns the parsed campaign itself. The listener lives in the companion object, so
 * every instance and caller shares it.
 */
package co.galvotor.kiosk.service.campaign

import android.util.Log

import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.service.CollectionResult
import co.galvotor.kiosk.service.account.AccountService

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Reader
import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CampaignService @Inject constructor(
    private val accountService: AccountService
) {

    suspend fun findAll(): List<Campaign> {
        Log.d(TAG, "Listing campaigns")

        // Only page 0, with at most 200 campaigns sorted by name, is requested, so campaigns
        // beyond the first 200 are never returned.
        val request = Fuel.get("${ENDPOINT}/search/findAllAppCampaigns", listOf("page" to "0", "size" to "200", "sort" to "name"))
        request.header("Authorization" to "Bearer ${accountService.getAccessToken()}")

        val gson = Gson()
        val deserializer = object : ResponseDeserializable<CollectionResult<CampaignCollection>> {
            override fun deserialize(reader: Reader): CollectionResult<CampaignCollection> {
                // The anonymous TypeToken subclass keeps the full generic type
                // CollectionResult<CampaignCollection>, which a plain class literal would lose to
                // erasure.
                return gson.fromJson<CollectionResult<CampaignCollection>>(reader, object : TypeToken<CollectionResult<CampaignCollection>>() {
                }.type)
            }
        }

        val (_, response, result) = request.response(deserializer)
        Log.d(TAG, "Find campaigns response code: ${response.statusCode}")

        return when (result) {
            is Result.Success -> {
                // On success the result is the list nested under _embedded.campaigns of the parsed
                // collection.
                result.value._embedded.campaigns
            }
            is Result.Failure -> {
                throw CampaignServiceException("Error loading campaign data", result.error.exception)
            }
        }
    }

    suspend fun findById(id: String): Campaign {
        Log.d(TAG, "Finding campaign by ID $id")

        val request = Fuel.get("${ENDPOINT}/$id", listOf("projection" to "allCampaignAndItemDetails"))
        request.header("Authorization" to "Bearer ${accountService.getAccessToken()}")

        val gson = Gson()
        val deserializer = object : ResponseDeserializable<Campaign> {
            override fun deserialize(reader: Reader): Campaign {
                return gson.fromJson<Campaign>(reader, object : TypeToken<Campaign>() {
                }.type)
            }
        }

        val (_, response, result) = request.response(deserializer)
        Log.d(TAG, "Find campaign response code: ${response.statusCode}")

        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> throw CampaignServiceException("Error loading campaign data", result.error.exception)
        }
    }

    fun updateAmountRaised(campaignId: String, amountRaised: BigDecimal) {
        Log.d(TAG, "Updating amount raised for campaign $campaignId to $amountRaised")
        // If no listener is registered, the update is only logged and then dropped.
        amountRaisedListener?.amountRaisedChanged(campaignId, amountRaised)
    }

    companion object {
        const val ENDPOINT = "https://api.kiosk.example/v2/campaigns"
        private val TAG = CampaignService::class.simpleName
        var amountRaisedListener: CampaignAmountRaisedListener? = null
    }
}

/*
 * Fetches a SumUp provider token from the account backend for the registered device, using the
 * user's stored bearer token. The current preferences are read once. A GET is then sent with
 * provider and deviceId parameters, and the JSON reply is parsed with Gson into
 * TerminalProviderTokenResponse and mapped to SumUpAccessToken. A 409 whose body carries the
 * reconnect code raises SumUpReconnectRequiredException. Any other failure becomes
 * SumUpServiceException.
 */
package co.galvotor.kiosk.terminal.sumup.service

import android.util.Log

import co.galvotor.kiosk.Prefs

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.Reader

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

@Singleton
class SumUpService @Inject constructor(
    private val prefs: Prefs,
) {
    @Throws(SumUpServiceException::class, IOException::class)
    suspend fun getAccessToken(): SumUpAccessToken {
        Log.d(TAG, "Getting access token for SumUp")
        // first() takes a single snapshot and stops collecting, so the call returns instead of
        // following later changes.
        val userPreferences = prefs.userPreferencesFlow.first()
        // Without a registered device no request is sent at all.
        val device = userPreferences.device ?: throw SumUpServiceException(
            "No device registered", null
        )

        val request = Fuel.get(
            "$ENDPOINT/terminal-provider-token", listOf(
                "provider" to "sumup",
                "deviceId" to device.deviceId
            )
        )
        // A null stored token still sends the header, with nothing after "Bearer ".
        request.header("Authorization" to "Bearer ${userPreferences.accessToken ?: ""}")
        val gson = Gson()

        val (_, response, result) = request.response(object : ResponseDeserializable<TerminalProviderTokenResponse> {
            override fun deserialize(reader: Reader): TerminalProviderTokenResponse? = gson.fromJson(
                reader, object : TypeToken<TerminalProviderTokenResponse>() {}.type
            )
        })

        Log.d(TAG, "Get access token response code: ${response.statusCode}")

        when (result) {
            is Result.Success -> return SumUpAccessToken(
                accessToken = result.value.accessToken ?: throw SumUpServiceException(
                    "No access token in response", null
                ),
                expiresInSeconds = result.value.expiresIn
            )
            is Result.Failure -> {
                val error = result.error
                // Both tests must hold: a body of {"code":"SUMUP_RECONNECT_REQUIRED"} with status
                // 409 throws the reconnect exception, but the same body with status 400 falls
                // through to the generic error.
                if (response.statusCode == 409 && errorCode(response.data) == RECONNECT_REQUIRED_CODE) {
                    throw SumUpReconnectRequiredException()
                }
                throw SumUpServiceException("Error getting access token", error.exception)
            }
        }
    }

    // Reads the API error code from a JSON error body; null if the body cannot be parsed.
    private fun errorCode(body: ByteArray): String? {
        return try {
            // An empty body parses to null, hence ?.code. Malformed JSON throws, and that is
            // caught below.
            Gson().fromJson(body.toString(Charsets.UTF_8), ApiErrorResponse::class.java)?.code
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val ENDPOINT = "https://api.donations.example/accounts"
        private const val RECONNECT_REQUIRED_CODE = "SUMUP_RECONNECT_REQUIRED"

        private val TAG = SumUpService::class.simpleName
    }
}

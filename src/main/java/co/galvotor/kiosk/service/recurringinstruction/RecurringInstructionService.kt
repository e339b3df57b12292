/*
 * Wraps calls to a recurring-instruction HTTP endpoint, using Fuel for requests and Gson for JSON
 * request bodies. Each suspend method builds one request on the shared base URL, logs the status
 * code and branches on Fuel's Result. On failure the error is rethrown as
 * RecurringInstructionServiceException, and the four update calls first turn HTTP 400 into
 * RecurringInstructionServiceBadRequestException. initiateRecurringInstruction reads device and
 * terminal settings from preference flows and returns the new id, which the other methods then
 * take as their path parameter. No state is kept between calls.
 */
package co.galvotor.kiosk.service.recurringinstruction

import android.util.Log

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.service.device.DeviceServiceException
import co.galvotor.kiosk.terminal.TerminalSettings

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

import kotlinx.coroutines.flow.first

@Singleton
class RecurringInstructionService @Inject constructor(
    private val prefs: Prefs,
    private val terminalSettings: TerminalSettings,
) {
    companion object {
        /**
         * simpleName is nullable, and Log.d accepts a null tag.
         */
        private val TAG: String? = RecurringInstructionService::class.simpleName
        /**
         * Every request URL is this base, optionally followed by "/{id}" and an action segment.
         */
        const val RECURRING_INSTRUCTION_ENDPOINT = "https://api.donations.example/recurringinstructions"
    }

    @Throws(
        RecurringInstructionServiceException::class
    )
    /**
     * Sends a PUT with no body. The method either returns true or throws, so callers never see
     * false.
     */
    suspend fun confirmPayment(id: String): Boolean {
        Log.d(TAG, "Confirming RecurringInstruction payment")
        // The request is discarded; the response is kept only for its status code.
        val (_, response, result) = Fuel.put("${RECURRING_INSTRUCTION_ENDPOINT}/$id/confirm-payment")
            .response()
        Log.d(TAG, "Check RecurringInstruction status response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                // The underlying exception from the FuelError becomes the cause, so the original
                // network or HTTP error is preserved.
                val ex = result.error.exception
                throw RecurringInstructionServiceException("Error checking RecurringInstruction status", ex)
            }
        }
    }

    @Throws(
        RecurringInstructionServiceException::class
    )
    /**
     * Fetches one instruction by id and parses the response body into RecurringInstruction with
     * the Gson deserializer below.
     */
    suspend fun get(id: String): RecurringInstruction? {
        Log.d(TAG, "Getting RecurringInstruction")
        // A fresh Gson is created per call and captured by the anonymous deserializer.
        val gson = Gson()
        val (_, response, result) = Fuel.get("${RECURRING_INSTRUCTION_ENDPOINT}/$id")
            .response(object: ResponseDeserializable<RecurringInstruction> {
                override fun deserialize(reader: Reader) =
                    gson.fromJson<RecurringInstruction>(reader, object: TypeToken<RecurringInstruction>(){}.type)
            })
        Log.d(TAG, "Get RecurringInstruction response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                // get() unwraps the value that the deserializer produced.
                result.get()
            }
            is Result.Failure -> {
                val ex = result.error.exception
                throw RecurringInstructionServiceException("Error loading RecurringInstruction data", ex)
            }
        }
    }

    @Throws(
        RecurringInstructionServiceBadRequestException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * Sends the four channel flags together with optional contact details. The boolean flags are
     * sent even when false.
     */
    suspend fun giveMarketingConsent(
        recurringInstructionId: String,
        email: Boolean,
        phone: Boolean,
        sms: Boolean,
        post: Boolean,
        emailAddress: String?,
        phoneNumber: String?,
    ): Boolean {
        Log.d(TAG, "Giving marketing consent")
        val gson = Gson()
        val (_, response, result) = Fuel.put("${RECURRING_INSTRUCTION_ENDPOINT}/${recurringInstructionId}/marketing-consent")
            .header("Content-Type" to "application/json")
            .body(gson.toJson(mapOf(
                "email" to email,
                "post" to post,
                "phone" to phone,
                "sms" to sms,
                "emailAddress" to emailAddress,
                "phoneNumber" to phoneNumber
            )))
            .response()
        Log.d(TAG, "Give marketing consent response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                val ex = result.error.exception
                // A 400 is split out so callers can react to rejected input separately. For
                // example, a 400 throws the bad-request exception, while 500 falls through to the
                // general exception.
                if (response.statusCode == 400) {
                    throw RecurringInstructionServiceBadRequestException(ex)
                }
                throw RecurringInstructionServiceException("Error giving marketing consent", ex)
            }
        }
    }

    @Throws(
        DeviceServiceException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * Creates an instruction by POSTing to the base URL and returns its id. The id is the last
     * path segment of the Location header; for example, ".../recurringinstructions/abc123" yields
     * "abc123".
     */
    suspend fun initiateRecurringInstruction(
        campaignId: String,
        amount: BigDecimal,
    ): String {
        Log.d(TAG, "Initiating recurringInstruction")
        // first() takes the current value of each flow, suspending until one is emitted.
        val userPreferences = prefs.userPreferencesFlow.first()
        val terminalPreferences = terminalSettings.terminalPreferencesFlow.first()
        // With no registered device, this throws before any request is sent.
        val device = userPreferences.device ?: throw DeviceServiceException("No device registered")
        val gson = Gson()
        val (_, response, result) = Fuel.post(RECURRING_INSTRUCTION_ENDPOINT)
            .header("Content-Type" to "application/json")
            .body(gson.toJson(mapOf(
                "channel" to "APP",
                "deviceId" to device.id,
                "campaignId" to campaignId,
                "amount" to amount,
                "paymentProvider" to terminalPreferences.terminalProvider!!.uppercase()
            )))
            .response()
        Log.d(TAG, "Initiate recurringInstruction response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                // Only 201 is accepted. Another success code such as 200 is treated as an error
                // because the id is expected from a created resource's Location.
                if (response.statusCode != 201) {
                    throw RecurringInstructionServiceException("Unexpected response")
                }
                // Get the RecurringInstruction id from the location header
                response.header("Location").firstOrNull()?.split("/")?.lastOrNull() ?: {
                    throw RecurringInstructionServiceException("Location not in response")
                }()
            }
            is Result.Failure -> {
                val ex = result.error.exception
                throw RecurringInstructionServiceException("Error initiating RecurringInstruction", ex)
            }
        }
    }

    @Throws(
        RecurringInstructionServiceBadRequestException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * Submits the donor's name, address, declaration text and the past/future scope flags for the
     * instruction. On success it returns true.
     */
    suspend fun joinTaxScheme(
        recurringInstructionId: String,
        firstName: String,
        lastName: String,
        firstLineOfAddress: String,
        postcode: String,
        declarationText: String,
        applyToPast: Boolean,
        applyToFuture: Boolean,
        emailAddress: String?,
    ): Boolean {
        Log.d(TAG, "Joining tax scheme")
        val gson = Gson()
        val (_, response, result) = Fuel.put("${RECURRING_INSTRUCTION_ENDPOINT}/${recurringInstructionId}/join-tax-scheme")
            .header("Content-Type" to "application/json")
            .body(gson.toJson(mapOf(
                "firstName" to firstName,
                "lastName" to lastName,
                "firstLineOfAddress" to firstLineOfAddress,
                "postcode" to postcode,
                "declarationText" to declarationText,
                "applyToPast" to applyToPast,
                "applyToFuture" to applyToFuture,
                "emailAddress" to emailAddress,
            )))
            .response()
        Log.d(TAG, "Join tax scheme response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                val ex = result.error.exception
                // Uses the same 400 split as the other update calls.
                if (response.statusCode == 400) {
                    throw RecurringInstructionServiceBadRequestException(ex)
                }
                throw RecurringInstructionServiceException("Error joining tax scheme", ex)
            }
        }
    }

    @Throws(
        RecurringInstructionServiceBadRequestException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * Defers the tax-scheme step, sending only the optional email address.
     */
    suspend fun joinTaxSchemeLater(
        recurringInstructionId: String,
        emailAddress: String?,
    ): Boolean {
        Log.d(TAG, "Joining tax scheme later")
        val gson = Gson()
        val (_, response, result) = Fuel.put("${RECURRING_INSTRUCTION_ENDPOINT}/${recurringInstructionId}/join-tax-scheme-later")
            .header("Content-Type" to "application/json")
            .body(gson.toJson(mapOf(
                "emailAddress" to emailAddress
            )))
            .response()
        Log.d(TAG, "Join tax scheme later response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                val ex = result.error.exception
                if (response.statusCode == 400) {
                    throw RecurringInstructionServiceBadRequestException(ex)
                }
                throw RecurringInstructionServiceException("Error joining tax scheme later", ex)
            }
        }
    }

    @Throws(
        RecurringInstructionServiceBadRequestException::class,
        RecurringInstructionServiceException::class
    )
    /**
     * The email address and inflationary-giving flag are always sent, while donorName is included
     * only when it has content.
     */
    suspend fun setOptions(
        recurringInstructionId: String,
        emailAddress: String,
        inflationaryGivingEnabled: Boolean,
        donorName: String? = null,
    ): Boolean {
        Log.d(TAG, "Setting options")
        // The map is mutable so donorName can be added conditionally after construction.
        val map = mutableMapOf<String, Any?>(
            "emailAddress" to emailAddress,
            "inflationaryGivingEnabled" to inflationaryGivingEnabled
        ).also {
            // Null, empty or whitespace-only names are left out of the body entirely. Other names
            // are trimmed, for example "  Ann " is sent as "Ann".
            if (!donorName.isNullOrBlank()) {
                it["donorName"] = donorName.trim()
            }
        }
        val gson = Gson()
        val (_, response, result) = Fuel.put("${RECURRING_INSTRUCTION_ENDPOINT}/${recurringInstructionId}/set-options")
            .header("Content-Type" to "application/json")
            .body(gson.toJson(map))
            .response()
        Log.d(TAG, "Set options response code: ${response.statusCode}")
        return when (result) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                val ex = result.error.exception
                // As elsewhere, a 400 maps to the bad-request exception and any other failure maps
                // to the general one.
                if (response.statusCode == 400) {
                    throw RecurringInstructionServiceBadRequestException(ex)
                }
                throw RecurringInstructionServiceException("Error setting options", ex)
            }
        }
    }

}

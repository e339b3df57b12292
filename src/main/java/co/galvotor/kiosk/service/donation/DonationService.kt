/*
 * Sends the kiosk's donation calls to the backend over HTTP with Fuel and turns each reply into a
 * return value or an exception. initiateDonation creates a donation and returns its id. The other
 * methods take that id in the URL path to fetch the donation, check its status or record what the
 * donor chose afterwards. Request bodies are Kotlin maps converted to JSON by Gson. Every
 * non-suspend method returns true on success and throws otherwise, with an HTTP 400 reported as a
 * separate bad-request exception in most of them. The class keeps no mutable state, so the calls
 * do not depend on each other's order except through the donation id.
 */
package co.galvotor.kiosk.service.donation

import android.util.Log
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.service.device.DeviceServiceException
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * A singleton whose three injected dependencies are only read, and only by initiateDonation.
 */
@Singleton
class DonationService @Inject constructor(
    private val prefs: Prefs,
    private val terminal: Terminal,
    private val terminalSettings: TerminalSettings,
) {

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private val TAG = DonationService::class.simpleName
        /**
         * Base path for creating and fetching donations, checking their status and recording
         * offline ones.
         */
        const val APP_DONATION_ENDPOINT= "https://api.kiosk.example/appdonations"
        /**
         * Base path for follow-up actions on an existing donation, such as marketing consent, tax
         * scheme choices, receipts and extra data.
         */
        const val DONATION_ENDPOINT= "https://api.kiosk.example/donations"
    }

    /**
     * Sends a PUT with no body. Any successful Fuel result gives true, so the reply body is
     * ignored; a 4xx or 5xx status, which Fuel reports as a failure, raises the exception instead.
     */
    @Throws(DonationServiceException::class)
    fun checkStatus(donationId: String): Boolean {
        Log.d(TAG, "Checking donation status")
        // response() blocks the calling thread until the reply or an error arrives. On Android
        // these methods therefore have to run off the main thread.
        val (_, response, result) = Fuel.put("$APP_DONATION_ENDPOINT/$donationId/check-status")
            .response()
        Log.d(TAG, "Check donation status response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> {
                return true
            }

            is Result.Failure -> {
                // The Fuel error's underlying exception is passed on as the cause, so the network
                // or HTTP detail is not lost.
                throw DonationServiceException("Error checking donation status", result.error.exception)
            }
        }
    }

    /**
     * Same PUT-with-no-body pattern as checkStatus, but against the donations path. It marks the
     * donation as outside the tax scheme.
     */
    @Throws(DonationServiceException::class)
    fun excludeTaxScheme(donationId: String): Boolean {
        Log.d(TAG, "Excluding donation from tax scheme")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/exclude-tax-scheme")
            .response()
        Log.d(TAG, "Exclude tax scheme response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> throw DonationServiceException("Error excluding tax scheme", result.error.exception)
        }
    }

    @Throws(DonationServiceException::class)
    fun get(donationId: String): Donation {
        Log.d(TAG, "Getting donation")
        // responseObject uses Gson to map the JSON reply onto Donation. A reply that cannot be
        // parsed also ends up in the Failure branch.
        val (_, response, result) = Fuel.get("$APP_DONATION_ENDPOINT/$donationId")
            .responseObject<Donation>()
        Log.d(TAG, "Get donation response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return result.get()
            is Result.Failure -> throw DonationServiceException("Error loading donation data", result.error.exception)
        }
    }

    /**
     * The four channel flags are always sent. A null emailAddress or phoneNumber is left out of
     * the JSON, because Gson skips null values by default.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun giveMarketingConsent(
        donationId: String,
        email: Boolean,
        phone: Boolean,
        sms: Boolean,
        post: Boolean,
        emailAddress: String?,
        phoneNumber: String?,
    ): Boolean {
        Log.d(TAG, "Giving marketing consent")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/give-marketing-consent")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(
                mapOf(
                    "email" to email,
                    "post" to post,
                    "phone" to phone,
                    "sms" to sms,
                    "emailAddress" to emailAddress,
                    "phoneNumber" to phoneNumber,
                )
            ))
            .response()
        Log.d(TAG, "Give marketing consent response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error giving marketing consent", result.error.exception)
            }
        }
    }

    /** Returns the new donation's id, taken from the last path segment of the Location header. */
    @Throws(DeviceServiceException::class)
    suspend fun initiateDonation(
        campaignId: String,
        amount: BigDecimal,
    ): String? {
        Log.d(TAG, "Initiating donation")
        // first() suspends until each settings flow emits once and keeps that single snapshot, so
        // a later settings change does not affect this request.
        val userPreferences = prefs.userPreferencesFlow.first()
        val terminalPreferences = terminalSettings.terminalPreferencesFlow.first()
        // The call fails with a device exception before any network traffic when no device is
        // registered, so this method never throws the donation exception.
        val device = userPreferences.device ?: throw DeviceServiceException("No device registered")
        // The reader type and serial number may be null. readerType?.name then gives null, and
        // Gson omits the field. terminalProvider must be set, or the !! in the body throws; its
        // value is sent upper-cased.
        val readerType = terminal.readerType
        val readerSerialNumber = terminal.readerSerialNumber
        val (_, response, result) = Fuel.post(APP_DONATION_ENDPOINT)
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(
                mapOf(
                    "deviceId" to device.id,
                    "campaignId" to campaignId,
                    "amount" to amount,
                    "readerType" to readerType?.name,
                    "readerSerialNumber" to readerSerialNumber,
                    "paymentProvider" to terminalPreferences.terminalProvider!!.uppercase(),
                )
            ))
            .response()
        Log.d(TAG, "Initiate donation response code: ${response.statusCode}")
        // Unlike the other methods, a failed request does not throw here. It is logged as a
        // warning and null is returned, so the caller has to check for null.
        return when (result) {
            is Result.Success -> {
                // Fuel gives an empty collection for a missing header, which makes the result
                // null. For a Location such as ".../appdonations/abc123", splitting on "/" gives
                // "abc123". A trailing slash would give an empty id.
                val locationHeader = response.headers["Location"].firstOrNull()
                locationHeader?.split("/")?.lastOrNull()
            }
            is Result.Failure -> {
                Log.w(TAG, "Error initiating donation", result.error.exception)
                null
            }
        }
    }

    /**
     * Sends the donor's name, address and declaration text together with the two flags for past
     * and future donations. This joins the tax scheme in one step; a null emailAddress is omitted.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun joinTaxScheme(
        donationId: String,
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
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/join-tax-scheme")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(
                mapOf(
                    "firstName" to firstName,
                    "lastName" to lastName,
                    "firstLineOfAddress" to firstLineOfAddress,
                    "postcode" to postcode,
                    "declarationText" to declarationText,
                    "applyToPast" to applyToPast,
                    "applyToFuture" to applyToFuture,
                    "emailAddress" to emailAddress,
                )
            ))
            .response()
        Log.d(TAG, "Join tax scheme response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error joining tax scheme", result.error.exception)
            }
        }
    }

    /**
     * Sends only the email address. When it is null, the body is the empty object {}.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun joinTaxSchemeLater(
        donationId: String,
        emailAddress: String?,
    ): Boolean {
        Log.d(TAG, "Joining tax scheme later")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/join-tax-scheme-later")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("emailAddress" to emailAddress)))
            .response()
        Log.d(TAG, "Join tax scheme later response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error joining tax scheme later", result.error.exception)
            }
        }
    }

    /**
     * Records only the declaration and its scope flags, without personal details. This differs
     * from joinTaxScheme.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun makeTaxSchemeDeclaration(
        donationId: String,
        declarationText: String,
        applyToPast: Boolean,
        applyToFuture: Boolean,
    ): Boolean {
        Log.d(TAG, "Making tax scheme declaration")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/make-tax-scheme-declaration")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(
                mapOf(
                    "declarationText" to declarationText,
                    "applyToPast" to applyToPast,
                    "applyToFuture" to applyToFuture,
                )
            ))
            .response()
        Log.d(TAG, "Make tax scheme declaration response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error making tax scheme declaration", result.error.exception)
            }
        }
    }

    /**
     * Reports a donation taken while offline. The client supplies the id, the user, the provider,
     * the currency and the creation time that the server would otherwise assign.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun recordOffline(
        donationId: String,
        campaignId: String,
        deviceId: String,
        userId: String,
        paymentProvider: String,
        currency: String,
        amount: BigDecimal,
        createdAt: Date,
    ): Boolean {
        Log.d(TAG, "Recording offline donation")
        // This pattern gives millisecond precision and the device zone's offset, for example
        // "T14:05:09.120+01:00", and XXX writes "Z" for a zero offset. Locale.ROOT keeps the
        // digits ASCII whatever the device language is.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).apply {
            timeZone = TimeZone.getDefault()
        }
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
        // one instance must not be shared across callers.
        val createdAtStr = dateFormat.format(createdAt)
        val (_, response, result) = Fuel.post("$APP_DONATION_ENDPOINT/record-offline")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(
                mapOf(
                    "donationId" to donationId,
                    "campaignId" to campaignId,
                    "deviceId" to deviceId,
                    "userId" to userId,
                    "paymentProvider" to paymentProvider,
                    "currency" to currency,
                    "amount" to amount,
                    "createdAt" to createdAtStr,
                )
            ))
            .response()
        Log.d(TAG, "Record offline donation response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error recording offline donation", result.error.exception)
            }
        }
    }

    /**
     * Attaches an email address to the donation without asking for a receipt; requestReceipt does
     * that.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun registerEmailAddress(donationId: String, emailAddress: String): Boolean {
        Log.d(TAG, "Registering email address")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/register-email-address")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("emailAddress" to emailAddress)))
            .response()
        Log.d(TAG, "Register email address response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error requesting receipt", result.error.exception)
            }
        }
    }

    /**
     * Asks for a receipt at the given address. retainForFutureDonations tells the server whether
     * to keep the address beyond this donation.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun requestReceipt(
        donationId: String,
        emailAddress: String,
        retainForFutureDonations: Boolean,
    ): Boolean {
        Log.d(TAG, "Requesting receipt")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/request-receipt")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf(
                "emailAddress" to emailAddress,
                "retainForFutureDonations" to retainForFutureDonations,
            )))
            .response()
        Log.d(TAG, "Request receipt response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error requesting receipt", result.error.exception)
            }
        }
    }

    /**
     * The caller's answers are nested under a "data" key, and Gson writes each value by its
     * runtime type. For example, mapOf("q1" to "yes") is sent as {"data":{"q1":"yes"}}.
     */
    @Throws(DonationServiceBadRequestException::class, DonationServiceException::class)
    fun submitData(donationId: String, values: Map<String, Any>): Boolean {
        Log.d(TAG, "Submitting data requests")
        val (_, response, result) = Fuel.put("$DONATION_ENDPOINT/$donationId/submit-data")
            .header("Content-Type" to "application/json")
            .body(Gson().toJson(mapOf("data" to values)))
            .response()
        Log.d(TAG, "Submit data response code: ${response.statusCode}")
        when (result) {
            is Result.Success -> return true
            is Result.Failure -> if (response.statusCode == 400) {
                throw DonationServiceBadRequestException(result.error.exception)
            } else {
                throw DonationServiceException("Error submitting data", result.error.exception)
            }
        }
    }

}

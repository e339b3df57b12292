/*
 * Connects a donation kiosk to its backend and to the Stripe Terminal SDK. Two backend endpoints
 * are called with the stored access token as a bearer header: one returns a terminal location id
 * and the other a connection token secret. Payment intents are built from a donation and submitted
 * through the Terminal singleton. Because the class implements ConnectionTokenProvider, the SDK
 * calls fetchConnectionToken itself, while app code calls createLocation and
 * createOfflinePaymentIntent. Results come back as a return value, a thrown
 * StripeServiceException, or the caller's callback.
 */
package co.galvotor.kiosk.terminal.stripe.service

import android.util.Log

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.util.bg

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.CaptureMethod
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StripeService @Inject constructor(
    private val prefs: Prefs
) : ConnectionTokenProvider {

    companion object {
        internal val TAG = StripeService::class.simpleName
        private const val ENDPOINT = "https://api.donations.example/integrations/stripe"
    }

    /**
     * Reads only the first emitted preferences value; with no stored token the header still goes
     * out with the Bearer prefix and nothing after it.
     */
    private suspend fun getAccessToken(): String =
        prefs.userPreferencesFlow.first().accessToken ?: ""

    suspend fun createLocation(): String {
        Log.d(TAG, "Creating location for Stripe terminal")
        // The blocking response call yields request, response and result; the response is used
        // only for its status code in the log.
        val (_, response, result) =
            Fuel.post("$ENDPOINT/create-terminal-location")
                .header("Authorization" to "Bearer ${getAccessToken()}")
                .response(CreateLocationDeserializer(Gson()))

        Log.d(TAG, "Get connection token response code: ${response.statusCode}")

        // A failure is rethrown as StripeServiceException with Fuel's error as its cause, so
        // callers must catch it rather than check a return value.
        when (result) {
            is Result.Success -> {
                return result.value.locationId
            }

            is Result.Failure -> {
                throw StripeServiceException("Error creating terminal location", result.error)
            }
        }
    }

    fun createOfflinePaymentIntent(
        donation: Donation,
        paymentMetadata: PaymentMetadata,
        callback: PaymentIntentCallback
    ) {
        Log.d(TAG, "No stripe client secret, creating payment intent")

        // Blocks the calling thread until preferences emit, then takes the first integration whose
        // provider is stripe; a null user, merchant or list fails the assertion, and no stripe
        // entry makes first throw NoSuchElementException.
        val integration = runBlocking { prefs.userPreferencesFlow.first() }
            .user?.merchant?.integrations?.first { it.provider == "stripe" }!!

        // The same converted amount is used both for the intent and for the application fee below.
        val stripeAmount =
            StripeAmountConversionService.convertToStripeAmount(donation.currency, donation.amount)

        val paymentIntentParameters = PaymentIntentParameters.Builder()
            .setAmount(stripeAmount)
            .setCurrency(donation.currency)
            .setCaptureMethod(CaptureMethod.Automatic)
            .setMetadata(paymentMetadata.toMap())

        // Only express accounts route funds: the payment is made on behalf of the connected
        // account and transferred to it, with a fee computed from the converted amount and
        // currency; both fee and account id must be set or the assertions throw.
        if (integration.expressAccount == true) {
            val applicationFee = integration.applicationFee!!
            val accountId = integration.accountId!!
            paymentIntentParameters.setTransferDataDestination(accountId)
                .setOnBehalfOf(accountId)
                .setApplicationFeeAmount(
                    applicationFee.calculate(
                        stripeAmount,
                        donation.currency
                    )
                )
        }

        // PREFER_ONLINE has the SDK create the intent online when it can and fall back to offline
        // creation otherwise.
        val createConfiguration =
            CreateConfiguration(OfflineBehavior.PREFER_ONLINE)

        Terminal.getInstance().createPaymentIntent(
            paymentIntentParameters.build(),
            object : PaymentIntentCallback {
                // The id check only controls logging; the intent is forwarded to the caller either
                // way.
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    if (paymentIntent.id != null) Log.d(
                        TAG,
                        "payment intent created online"
                    )
                    callback.onSuccess(paymentIntent)
                }

                // Failures are logged and passed to the caller unchanged.
                override fun onFailure(e: TerminalException) {
                    Log.d(TAG, "Payment failed: ${e.message}")
                    callback.onFailure(e)
                }
            },
            createConfiguration
        )
    }

    /**
     * The SDK calls this when it needs a token; the request runs inside bg and the outcome is
     * reported only through the callback, with Fuel errors wrapped in ConnectionTokenException.
     */
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        Log.d(TAG, "Getting connection token for Stripe terminal")
        bg {
            val (_, response, result) =
                Fuel.post("$ENDPOINT/create-terminal-connection-token")
                    .header("Authorization" to "Bearer ${getAccessToken()}")
                    .response(ConnectionTokenDeserializer(Gson()))

            Log.d(TAG, "Get connection token response code: ${response.statusCode}")

            when (result) {
                is com.github.kittinunf.result.Result.Success -> {
                    callback.onSuccess(result.value.secret)
                }

                is com.github.kittinunf.result.Result.Failure -> {
                    callback.onFailure(
                        ConnectionTokenException(
                            "Error getting connection token",
                            result.error
                        )
                    )
                }
            }
        }
    }
}

/*
 * Stands in for a real tap-to-pay client by answering most calls locally and sending only reader
 * discovery, simulated collection and cancel to the service through TtpConnectionManager.
 * Collection sends a simulate request that carries an EMV blob from SimulatedEmvBlobProvider. The
 * reader is discovered once and cached; activateReader just returns that cache, so calling
 * discoverReader first lets activation report a reader rather than null. collectPaymentMethod
 * works only after activateReader and before disconnectReader. PIN entry, currency conversion and
 * non-card confirmation throw NotImplementedError, while update and surcharge consent return fixed
 * success answers.
 */
package com.stripe.cots.common

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.aidlservice.TtpDiscoverReaderRequest
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpReader
import com.stripe.cots.aidlservice.TtpSimulateCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateReaderStatus
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.currency.Amount
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class SimulatedTtpClient(
    private val preFlightChecks: PreFlightChecks,
    private val simulatedEmvBlobProvider: SimulatedEmvBlobProvider,
    private val connectionManager: TtpConnectionManager
) : TtpClient {
    /**
     * Set by activateReader and cleared by disconnectReader; collectPaymentMethod is the only
     * method that reads it.
     */
    private var isConnected = false
    /**
     * Holds the reader from the first discovery that returned one; nothing in this class clears
     * it, not even disconnectReader.
     */
    private var reader: TtpReader? = null
    /**
     * No method in this class emits to it, so collectors see only the initial false.
     */
    override val disconnectFlow: Flow<Boolean> = MutableStateFlow(false)

    @Throws(IllegalStateException::class, AidlRpcException::class)
    override suspend fun activateReader(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig?
    ): TtpActivateReaderResponse {
        // No request is sent and every argument is ignored; the response carries the cached
        // reader, which is null if discoverReader has not yet returned one.
        isConnected = true
        return TtpActivateReaderResponse(
            ttpReader = reader,
            error = null
        )
    }

    override fun initializeKeys() {
        preFlightChecks.initialize()
    }

    override fun checkDeviceCompatibility(): TtpDeviceCompatibilityError? {
        return preFlightChecks.checkDeviceCompatibility()
    }

    /**
     * Reports SUCCESS without contacting any service.
     */
    override suspend fun updateReader(): TtpUpdateReaderResponse {
        return TtpUpdateReaderResponse(
            updateReaderStatus = TtpUpdateReaderStatus.SUCCESS
        )
    }

    @Throws(IllegalStateException::class, AidlRpcException::class)
    override suspend fun collectPaymentMethod(parameters: TtpCollectionParameters): TtpCollectPaymentMethodResponse {
        // Throws if activateReader has never run, or if disconnectReader ran after it.
        if (!isConnected) {
            throw IllegalStateException(
                "Can't call collectPaymentMethod from TtpReader. TtpService not connected."
            )
        }

        // The amount is split into its raw value and the currency enum name, and a missing routing
        // priority is sent as null; decoding with the real collect adapter gives callers the same
        // response type as a genuine collection.
        return connectionManager.makeRequest(
            requestName = TtpServiceRequestName.SIMULATE_COLLECT_PAYMENT_METHOD,
            requestValue = TtpSimulateCollectPaymentMethodRequest(
                amount = parameters.amount.value,
                currency = parameters.amount.currency.name,
                simulatedBlob = simulatedEmvBlobProvider.simulatedEmvBlob,
                routingPriority = parameters.routingPriority?.name,
                methodCollectionType = parameters.collectionType.name,
                uxConfig = parameters.uxConfig,
                merchantDisplayName = parameters.merchantDisplayName
            ),
            adapter = TtpCollectPaymentMethodResponse.ADAPTER
        )
    }

    /**
     * Charge attempt changes are ignored in simulation.
     */
    override suspend fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt) {}

    override suspend fun onCollectPaymentMethodApiError() {
        // no need to do anything
    }

    override suspend fun handleNonCardPaymentMethodConfirmationResponse(data: NonCardPaymentMethodData): Nothing {
        throw NotImplementedError("handleNonCardPaymentMethodConfirmationResponse is not implemented in SimulatedTtpClient")
    }

    override suspend fun selectDynamicCurrencyConversion(dynamicCurrencyConversionData: DynamicCurrencyConversionData): Nothing {
        throw NotImplementedError("selectDynamicCurrencyConversion is not implemented in SimulatedTtpClient")
    }

    override suspend fun collectPin(amount: Amount): TtpCollectPinResponse {
        throw NotImplementedError("collectPin is not implemented in SimulatedTtpClient")
    }

    @Throws(AidlRpcException::class)
    override suspend fun discoverReader(): TtpDiscoverReaderResponse {
        // Only calls made while the cache is null reach the service. If the service returns no
        // reader, the cache stays null and the next call asks again.
        if (reader == null) {
            reader = connectionManager.makeRequest(
                requestName = TtpServiceRequestName.DISCOVER_READER,
                requestValue = TtpDiscoverReaderRequest(),
                adapter = TtpDiscoverReaderResponse.ADAPTER
            ).ttpReader
        }
        // Any service error from discovery is dropped; this response always has a null
        // ttpServiceError.
        return TtpDiscoverReaderResponse(ttpReader = reader, ttpServiceError = null)
    }

    @Throws(AidlRpcException::class)
    override suspend fun disconnectReader() {
        // Only clears the flag, so a later activateReader reports the same cached reader again.
        isConnected = false
    }

    override suspend fun cancelCollectPaymentMethod() {
        // The decoded cancel response is discarded.
        connectionManager.makeRequest(
            requestName = TtpServiceRequestName.CANCEL_COLLECT_PAYMENT_METHOD,
            requestValue = TtpCancelCollectPaymentMethodRequest(),
            adapter = TtpCancelCollectPaymentMethodResponse.ADAPTER
        )
    }

    override suspend fun displaySurchargeConsent(
        amountSubtotal: Amount,
        amountSurcharge: Amount,
        surchargeConsentNotice: String?,
        uxConfig: TtpUxConfig?
    ): TtpDisplaySurchargeConsentResponse {
        // Consent is granted whatever amounts, notice or UX config are passed.
        return TtpDisplaySurchargeConsentResponse(
            userConsentsToTotalAmount = true
        )
    }

    /**
     * Tokens are ignored because activation never uses them here.
     */
    override suspend fun updateSessionTokens(sessionToken: String, sdkRpcSessionToken: String, readerRpcSessionToken: String) {}
}

/*
 * Forwards each reader operation of the TtpClient interface to a separate reader service, through
 * a TtpConnectionManager. Most suspend methods build a typed request message from their arguments
 * and pass it to makeRequest, together with a TtpServiceRequestName and the response ADAPTER that
 * decodes the reply. Amounts are split into a raw value and the currency's enum name before they
 * are sent. Device compatibility and key setup do not use the connection; they go to
 * PreFlightChecks instead. Disconnect state comes straight from the connection manager's flow.
 */
package com.stripe.cots.common

import android.content.Context
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.cots.aidlservice.TtpActivateReaderRequest
import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpChargeAttemptChangedResponse
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPinRequest
import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.aidlservice.TtpDiscoverReaderRequest
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentRequest
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationRequest
import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpOnCollectPaymentMethodApiErrorRequest
import com.stripe.cots.aidlservice.TtpOnCollectPaymentMethodApiErrorResponse
import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionRequest
import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse
import com.stripe.cots.aidlservice.TtpTransactionDataObject
import com.stripe.cots.aidlservice.TtpUpdateReaderRequest
import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateSessionTokensRequest
import com.stripe.cots.aidlservice.TtpUpdateSessionTokensResponse
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData
import kotlinx.coroutines.flow.Flow
import okio.ByteString.Companion.toByteString

/**
 * Keeps no mutable state of its own. The context is used only by the application-support check in
 * checkDeviceCompatibility, and the logger only by disconnectReader.
 */
internal class DefaultTtpClient(
    private val context: Context,
    private val preFlightChecks: PreFlightChecks,
    private val connectionManager: TtpConnectionManager,
    private val logger: SimpleLogger<
        ApplicationTrace,
        ApplicationTraceResult,
        >,
) : TtpClient {

    @Throws(
        IllegalStateException::class,
        AidlRpcException::class,
        ReaderNotConnectedException::class,
        DebuggableException::class,
    )
    /**
     * Sends the three session tokens, the account and the client identity in a single activation
     * request. A null localeConfig is passed through unchanged. In every makeRequest call, the
     * request name, the request message and the response adapter go together, so changing one of
     * them means checking the other two in the same call.
     */
    override suspend fun activateReader(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig?,
    ): TtpActivateReaderResponse {
        return connectionManager.makeRequest(
            TtpServiceRequestName.ACTIVATE_READER,
            TtpActivateReaderRequest(
                session_token = sessionToken,
                sdk_rpc_session_token = sdkRpcSessionToken,
                client_type = clientType,
                client_version = clientVersion,
                device_uuid = deviceUuid,
                country_code = countryCode,
                reader_rpc_session_token = readerRpcSessionToken,
                account_id = accountId,
                locale_config = localeConfig,
            ),
            TtpActivateReaderResponse.ADAPTER,
        )
    }

    override suspend fun cancelCollectPaymentMethod() {
        // The decoded cancel response is dropped. The caller learns only whether makeRequest
        // returned or threw.
        connectionManager.makeRequest(
            TtpServiceRequestName.CANCEL_COLLECT_PAYMENT_METHOD,
            TtpCancelCollectPaymentMethodRequest(),
            TtpCancelCollectPaymentMethodResponse.ADAPTER,
        )
    }

    override fun checkDeviceCompatibility(): TtpDeviceCompatibilityError? {
        // The application-support check runs first and short-circuits. When it fails,
        // DebugNotAllowed is returned and PreFlightChecks is never consulted.
        if (isApplicationUnsupported(context)) {
            return TtpDeviceCompatibilityError.DebugNotAllowed
        }
        // Returns whatever the preflight checks report; the return type allows null.
        return preFlightChecks.checkDeviceCompatibility()
    }

    @Throws(
        IllegalStateException::class,
        AidlRpcException::class,
        ReaderNotConnectedException::class,
        DebuggableException::class,
    )
    override suspend fun collectPaymentMethod(
        parameters: TtpCollectionParameters,
    ): TtpCollectPaymentMethodResponse {
        // Flattens the parameters into wire fields. The amount becomes its value plus the
        // currency's enum name, and the enum fields are sent by name. The list fields are mapped
        // in their original order. For example, two TLV entries become two
        // TtpTransactionDataObject items with the same tags, each value byte array wrapped as an
        // okio ByteString.
        return connectionManager.makeRequest(
            TtpServiceRequestName.COLLECT_PAYMENT_METHOD,
            TtpCollectPaymentMethodRequest(
                amount = parameters.amount.value,
                currency_code = parameters.amount.currency.name,
                tlv_list = parameters.tlvEntries.map {
                    TtpTransactionDataObject(
                        tag = it.tag,
                        value = it.value.toByteString(),
                    )
                },
                intent_id = parameters.intentId,
                collection_type = parameters.collectionType.name,
                routing_priority = parameters.routingPriority?.name,
                disabled_application_ids = parameters.disabledApplicationIds.map { it.id },
                payment_method_types = parameters.paymentMethodTypes.map { it.typeName },
                connection_type = parameters.connectionType?.name,
                ux_config = parameters.uxConfig,
                merchant_display_name = parameters.merchantDisplayName,
                request_dynamic_currency_conversion = parameters.requestDynamicCurrencyConversion,
                surcharge_notice = parameters.surchargeNotice,
            ),
            TtpCollectPaymentMethodResponse.ADAPTER,
        )
    }

    override suspend fun collectPin(amount: Amount): TtpCollectPinResponse {
        // Only the amount value and its currency name are sent for PIN entry; nothing else about
        // the transaction is included.
        return connectionManager.makeRequest(
            TtpServiceRequestName.COLLECT_PIN,
            TtpCollectPinRequest(
                amount = amount.value,
                currency_code = amount.currency.name,
            ),
            TtpCollectPinResponse.ADAPTER,
        )
    }

    /**
     * Set once, at construction, to the manager's own flow. Collectors of this property therefore
     * see the same disconnect signals the manager emits.
     */
    override val disconnectFlow: Flow<Boolean> = connectionManager.disconnectFlow

    @Throws(AidlRpcException::class)
    override suspend fun disconnectReader() {
        // The log line is written before the disconnect call, so it appears even if disconnect
        // throws.
        logger.d("disconnectReader")
        connectionManager.disconnect()
    }

    @Throws(
        AidlRpcException::class,
        DebuggableException::class,
        ReaderNotConnectedException::class,
    )
    override suspend fun discoverReader(): TtpDiscoverReaderResponse {
        return connectionManager.makeRequest(
            TtpServiceRequestName.DISCOVER_READER,
            TtpDiscoverReaderRequest(),
            TtpDiscoverReaderResponse.ADAPTER,
        )
    }

    override suspend fun displaySurchargeConsent(
        amountSubtotal: Amount,
        amountSurcharge: Amount,
        surchargeConsentNotice: String?,
        uxConfig: TtpUxConfig?,
    ): TtpDisplaySurchargeConsentResponse {
        // Only one currency code is sent, and it is taken from the surcharge amount. The subtotal
        // contributes only its value. For example, a subtotal of 1000 and a surcharge of 30 in the
        // same currency send 1000, 30 and that one currency name.
        return connectionManager.makeRequest(
            TtpServiceRequestName.DISPLAY_SURCHARGE_CONSENT,
            TtpDisplaySurchargeConsentRequest(
                amount_surcharge = amountSurcharge.value,
                currency_code = amountSurcharge.currency.name,
                surcharge_consent_notice = surchargeConsentNotice,
                amount_subtotal = amountSubtotal.value,
                ux_config = uxConfig,
            ),
            TtpDisplaySurchargeConsentResponse.ADAPTER,
        )
    }

    override suspend fun handleNonCardPaymentMethodConfirmationResponse(
        data: NonCardPaymentMethodData,
    ): TtpHandleNonCardPaymentMethodConfirmationResponse {
        // Sends the payment method's typeName, its raw data and whether the transaction can be
        // restarted, so the service can decide how to confirm the method.
        return connectionManager.makeRequest(
            TtpServiceRequestName.HANDLE_NON_CARD_PAYMENT_METHOD_CONFIRMATION,
            TtpHandleNonCardPaymentMethodConfirmationRequest(
                payment_method_type = data.type.typeName,
                payment_method_data = data.data,
                is_restartable_payment_method = data.transactionIsRestartable,
            ),
            TtpHandleNonCardPaymentMethodConfirmationResponse.ADAPTER,
        )
    }

    override fun initializeKeys() {
        // Key setup is delegated to PreFlightChecks and runs synchronously, with no service
        // connection involved.
        preFlightChecks.initialize()
    }

    override suspend fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt) {
        // The request body comes from chargeAttempt.toProto(), so the field mapping for this call
        // lives in that conversion rather than here. The decoded response is dropped.
        connectionManager.makeRequest(
            TtpServiceRequestName.ON_CHARGE_ATTEMPT_CHANGED,
            chargeAttempt.toProto(),
            TtpChargeAttemptChangedResponse.ADAPTER,
        )
    }

    override suspend fun onCollectPaymentMethodApiError() {
        // Sends an empty request to notify the service of an API error during payment collection;
        // the response is not returned.
        connectionManager.makeRequest(
            TtpServiceRequestName.ON_COLLECT_PAYMENT_METHOD_API_ERROR,
            TtpOnCollectPaymentMethodApiErrorRequest(),
            TtpOnCollectPaymentMethodApiErrorResponse.ADAPTER,
        )
    }

    override suspend fun selectDynamicCurrencyConversion(
        dynamicCurrencyConversionData: DynamicCurrencyConversionData,
    ): TtpSelectDynamicCurrencyConversionResponse {
        // The base amount is split into a value and a currency name. The rate, markup and
        // authorization fields are copied one to one, and the reader and card countries are sent
        // by enum name, or null when absent.
        return connectionManager.makeRequest(
            TtpServiceRequestName.SELECT_DYNAMIC_CURRENCY_CONVERSION,
            TtpSelectDynamicCurrencyConversionRequest(
                amountBase = dynamicCurrencyConversionData.amount.value,
                currencyCodeBase = dynamicCurrencyConversionData.amount.currency.name,
                transactionFxRate = dynamicCurrencyConversionData.transactionFxRate,
                transactionMarkupPercent = dynamicCurrencyConversionData.transactionMarkupPercent,
                cardholderRate = dynamicCurrencyConversionData.cardholderRate,
                referenceFxRate = dynamicCurrencyConversionData.referenceFxRate,
                referenceMarkupPercent = dynamicCurrencyConversionData.referenceMarkupPercent,
                fxAsOf = dynamicCurrencyConversionData.fxAsOf,
                setupFutureUsage = dynamicCurrencyConversionData.setupFutureUsage,
                requestIncrementalAuth = dynamicCurrencyConversionData.requestIncrementalAuth,
                requestExtendedAuth = dynamicCurrencyConversionData.requestExtendedAuth,
                readerCountry = dynamicCurrencyConversionData.readerCountry?.name,
                cardCountry = dynamicCurrencyConversionData.cardCountry?.name,
            ),
            TtpSelectDynamicCurrencyConversionResponse.ADAPTER,
        )
    }

    override suspend fun updateReader(): TtpUpdateReaderResponse {
        // Sends an empty update request and returns the decoded response unchanged.
        return connectionManager.makeRequest(
            TtpServiceRequestName.UPDATE_READER,
            TtpUpdateReaderRequest(),
            TtpUpdateReaderResponse.ADAPTER,
        )
    }

    override suspend fun updateSessionTokens(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
    ) {
        // Refreshes only the three session tokens that activateReader also sent. The account,
        // client and device fields from activation are not resent.
        connectionManager.makeRequest(
            TtpServiceRequestName.UPDATE_SESSION_TOKENS,
            TtpUpdateSessionTokensRequest(
                session_token = sessionToken,
                sdk_rpc_session_token = sdkRpcSessionToken,
                reader_rpc_session_token = readerRpcSessionToken,
            ),
            TtpUpdateSessionTokensResponse.ADAPTER,
        )
    }
}

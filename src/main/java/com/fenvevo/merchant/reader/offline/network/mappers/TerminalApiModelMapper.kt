/*
 * Turns stored offline transactions into generated terminal API models for batch upload. The
 * currency code is fetched once from the order use case and resolved to a java.util.Currency. Each
 * transaction is then mapped in order: amounts are converted to minor units, status is mapped
 * through the result provider, and affiliate data depends on the card reader properties.
 */
package com.fenvevo.merchant.reader.offline.network.mappers

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.LocationApiModel
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.MoneyApiModel
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalAffiliateApiModel
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel
import com.fenvevo.merchant.reader.offline.network.providers.OfflineResultProvider
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import javax.inject.Inject

class TerminalApiModelMapper @Inject constructor(
    private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
    private val offlineResultProvider: OfflineResultProvider,
    private val cardReaderPropertiesContract: CardReaderPropertiesContract,
) {

    /**
     * A true flag gives a one-item list holding bin_check_failed. False gives null, not an empty
     * list.
     */
    private fun Boolean.clientChecks() =
        if (this) listOf(TerminalApiModel.ClientChecks.bin_check_failed) else null

    private fun BigDecimal.moneyApiModel(
        currencyCode: String,
        currency: Currency
    ): MoneyApiModel {
        // Currency reports -1 fraction digits for pseudo-currencies, so this is clamped to 0 and
        // those amounts are sent as whole units.
        val minorUnit = maxOf(currency.defaultFractionDigits, 0)
        // With 2 digits, 12.345 becomes 1234.5 and rounds HALF_EVEN to 1234, while 12.355 becomes
        // 1235.5 and rounds to 1236.
        val amountInMinorUnits = movePointRight(minorUnit).setScale(0, RoundingMode.HALF_EVEN)

        return MoneyApiModel(
            currency = currencyCode,
            minorUnit = minorUnit,
            value = amountInMinorUnits.toLong(),
        )
    }

    private fun zeroMoneyApiModel(currencyCode: String, currency: Currency): MoneyApiModel {
        return BigDecimal.ZERO.moneyApiModel(currencyCode, currency)
    }

    /**
     * Produces one model per input, in input order. If the currency is missing or not a known ISO
     * code, it returns an empty list for the whole batch.
     */
    operator fun invoke(responses: List<SumUpOfflineTransactionModel>): List<TerminalApiModel> {
        val terminalApiModels = mutableListOf<TerminalApiModel>()

        val currencyCode = getOfflineOrderModelTransactionInfoUseCase().currencyCode
        if (currencyCode == null) {
            Log.e("Currency is null from OrderModel")
            return terminalApiModels
        }

        val currency = try {
            // getInstance throws IllegalArgumentException for codes that are not supported ISO
            // 4217 codes.
            Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            Log.e("Unknown currency for offline batch mapping: $currencyCode", e)
            return terminalApiModels
        }

        responses.forEach { apiRequestData ->
            terminalApiModels.add(
                TerminalApiModel(
                    startClientTime = apiRequestData.clientStartTime,
                    clientTimezone = apiRequestData.clientTimezone,
                    amount = apiRequestData.totalAmount.moneyApiModel(currencyCode, currency),
                    cardReaderResponse = apiRequestData.readerResponses,
                    description = apiRequestData.description,
                    geoLocation = LocationApiModel(
                        latitude = BigDecimal(apiRequestData.latitude),
                        longitude = BigDecimal(apiRequestData.longitude)
                    ),
                    tipAmount = apiRequestData.tipAmount?.moneyApiModel(currencyCode, currency)
                        ?: zeroMoneyApiModel(currencyCode, currency),
                    offlineResult = offlineResultProvider(apiRequestData.transactionStatus),
                    affiliate = if (!cardReaderPropertiesContract.isAndroidTerminal) {
                        // Affiliate key and transaction data are attached only when the reader
                        // properties say this is not an Android terminal.
                        TerminalAffiliateApiModel(
                            key = apiRequestData.foreignTransactionId,
                            tx = apiRequestData.additionalInfo
                        )
                    } else {
                        null
                    },
                    clientChecks = apiRequestData.isBinBlocked.clientChecks()
                )
            )
        }

        return terminalApiModels
    }
}

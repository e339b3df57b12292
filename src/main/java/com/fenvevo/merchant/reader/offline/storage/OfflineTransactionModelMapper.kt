package com.fenvevo.merchant.reader.offline.storage

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract
import com.fenvevo.contract.offline.location.LocationManagerContract
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import com.fenvevo.merchant.reader.offline.storage.model.OfflineTransactionResult
import com.fenvevo.merchant.reader.offline.utils.OfflineTimeUtils
import javax.inject.Inject

/**
 * Mapper class for creating offline transaction model entities.
 */
class OfflineTransactionModelMapper @Inject constructor(
    val getAffiliateInfoUseCase: GetOfflineAffiliateInfoUseCaseContract,
    private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
    private val locationManagerContract: LocationManagerContract,
) {

    /**
     * Creates a [SumUpOfflineTransactionModel] instance with the provided parameters.
     *
     * @param readerResponses The list of reader responses.
     * @param transactionStatus The [OfflineTransactionResult] value indicating
     * the status of the transaction.
     * @param isBinBlocked A boolean indicating whether the BIN is blocked.
     * @param foreignTransactionId An optional foreign transaction ID. Defaults to `null`.
     * @return A new [SumUpOfflineTransactionModel] instance if the gross amount is not `null`,
     * otherwise `null`.
     */
    operator fun invoke(
        readerResponses: List<String>,
        transactionStatus: OfflineTransactionResult,
        isBinBlocked: Boolean,
        foreignTransactionId: String? = null,
    ): SumUpOfflineTransactionModel? {
        // All three sources are read before the gross amount check, even when null is returned.
        val affiliateInfo = getAffiliateInfoUseCase.invoke()
        val offlineOrderModelTransactionInfo = getOfflineOrderModelTransactionInfoUseCase.invoke()
        val grossAmount = offlineOrderModelTransactionInfo.grossAmount
        val locationCoordinates = locationManagerContract.latestLocationCoordinates

        // The only required value; a transaction without a gross amount is logged and never built.
        if (grossAmount == null) {
            Log.e("GrossAmount is null")
            return null
        }
        // Foreign transaction id falls back from the argument to the affiliate info and then to an
        // empty string.
        return SumUpOfflineTransactionModel(
            foreignTransactionId = foreignTransactionId ?: affiliateInfo?.foreignTransactionId
            ?: "",
            requestTime = OfflineTimeUtils.currentDateAndTime,
            timezoneInfo = OfflineTimeUtils.getGMT(),
            grossAmount = grossAmount,
            readerResponses = readerResponses,
            affiliateKey = null,
            productName = offlineOrderModelTransactionInfo.productName.orEmpty(),
            posSystemVersion = null,
            latitude = locationCoordinates.latitude ?: 0.0,
            longitude = locationCoordinates.longitude ?: 0.0,
            vatAmount = null,
            tipAmount = offlineOrderModelTransactionInfo.tipAmount,
            additionalInfo = affiliateInfo?.additionInfo ?: emptyMap(),
            statusValue = transactionStatus.name,
            isBinBlocked = isBinBlocked,
        )
    }

}

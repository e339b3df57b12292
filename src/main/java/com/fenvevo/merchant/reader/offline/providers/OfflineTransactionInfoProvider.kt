/*
 * Records the outcome of an offline transaction on the offline order, then makes sure an active
 * offline merchant is set. invoke merges fields from the stored transaction model and the
 * transaction info into an OfflineOrderTxInfo and passes it to the use case. Only after that does
 * it call provideMerchantCodeForOfflineSession, which stores the user's merchant code in the
 * preferences if none is there yet.
 */
package com.fenvevo.merchant.reader.offline.providers

import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.contract.offline.models.OfflineTransactionInfo
import com.fenvevo.contract.offline.order.SetOfflineOrderModelTxInfoUseCase
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel

import javax.inject.Inject

internal class OfflineTransactionInfoProvider @Inject constructor(
    val identityContract: IdentityContract,
    private val offlinePreferencesManager: OfflinePreferencesManager,
    private val setOfflineOrderModelTxInfoUseCase: SetOfflineOrderModelTxInfoUseCase,
) {

    /**
     * Stores the logged-in user's merchant code as the active offline merchant,
     * unless one is already set.
     */
    private fun provideMerchantCodeForOfflineSession() {
        // An id that is already stored is never overwritten here, even if it differs from the
        // current user's merchant code.
        if (offlinePreferencesManager.activeOfflineMerchantId == null) {
            offlinePreferencesManager.activeOfflineMerchantId =
                identityContract.getUserDetails().merchantCode
        }
    }

    operator fun invoke(
        transactionModel: SumUpOfflineTransactionModel,
        txInfo: OfflineTransactionInfo,
    ) {

        // If this use case throws, the active merchant step below is skipped.
        setOfflineOrderModelTxInfoUseCase.invoke(
            SetOfflineOrderModelTxInfoUseCase.OfflineOrderTxInfo(
                sellerMerchantCode = identityContract.getUserDetails().merchantCode,
                isSaleSuccess = txInfo.isTxApproved,
                cardScheme = txInfo.cardScheme,
                installments = transactionModel.installments,
                last4Digits = txInfo.last4Digits,
                tipAmount = transactionModel.tipAmount,
                foreignTransactionId = transactionModel.foreignTransactionId,
            ),
        )

        provideMerchantCodeForOfflineSession()
    }
}

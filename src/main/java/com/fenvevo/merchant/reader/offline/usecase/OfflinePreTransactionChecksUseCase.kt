package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.OfflineTransactionLimitsCheckerUseCase
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

/**
 * This use case performs all validations required before authorizing an offline transaction.
 */
class OfflinePreTransactionChecksUseCase
    /**
     * The first failure in list order is the one reported, so the database, crypto header, limits,
     * merchant and terminal checks take precedence in that sequence.
     */
    @Inject
    constructor(
        private val validateSameMerchantUseCase: ValidateSameMerchantUseCase,
        private val offlineTransactionLimitsCheckerUseCase: OfflineTransactionLimitsCheckerUseCase,
        private val validateSameTerminalUseCase: ValidateSameTerminalUseCase,
        private val verifyOfflineDatabaseInitializedUseCase: VerifyOfflineDatabaseInitializedUseCase,
        private val isCryptoHeaderAvailableUseCase: IsCryptoHeaderAvailableUseCase,
        private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
        private val dispatcherProvider: CoroutinesDispatcherProvider,
    ) {
        // Runs on the IO dispatcher, since these validations may read storage.
        suspend operator fun invoke(): OfflineValidationResult =
            withContext(dispatcherProvider.getIo()) {
                val orderModel = getOfflineOrderModelTransactionInfoUseCase()
                val amount = orderModel.totalAmount
                // Without a total amount the limits check cannot run, so it fails with the amount
                // limit status before any other check.
                if (amount == null) {
                    Log.e("OrderModel totalAmount is null")
                    // Returns early from withContext, so none of the listed validations run.
                    return@withContext OfflineValidationResult.NotValid(
                        TransactionStatus.OfflineTransactionStatus.TotalTransactionAmountLimitFailure,
                    )
                }

                // the order of validations affects the status returned in transaction event
                val validationResults =
                    listOf(
                        // check if database is configured
                        verifyOfflineDatabaseInitializedUseCase(),
                        // check if crypto header is available
                        isCryptoHeaderAvailableUseCase(),
                        // checks for transaction limits
                        offlineTransactionLimitsCheckerUseCase(amount),
                        // check that the offline transaction is done on the same merchant
                        validateSameMerchantUseCase(),
                        // check that the offline transaction is done on the same terminal
                        validateSameTerminalUseCase(),
                    )

                // Check if any validation returned `NotValid`
                validationResults.firstOrNull { it is OfflineValidationResult.NotValid }
                    ?: OfflineValidationResult.Valid
            }
    }

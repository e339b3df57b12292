/*
 * Maps each offline transaction status to the string resource id shown for it, so the UI can give
 * a success, failure or specific limit-failure message. The when has no else branch, so it
 * compiles only while every status is listed. Adding a status therefore needs a matching line
 * here.
 */
package com.fenvevo.merchant.reader.offline.models

import com.fenvevo.contract.models.TransactionStatus.OfflineTransactionStatus
import com.fenvevo.merchant.reader.offline.R

val OfflineTransactionStatus.text: Int
    get() = when (this) {
        OfflineTransactionStatus.Successful -> R.string.sumup_offline_successful_transaction
        OfflineTransactionStatus.Failed -> R.string.sumup_offline_failed_transaction
        OfflineTransactionStatus.TransactionTimeWindowLimitFailure -> R.string.sumup_offline_failure_reason_time_window_limit
        OfflineTransactionStatus.PerTransactionMaxAmountLimitFailure -> R.string.sumup_offline_failure_reason_max_amount_per_tx_limit
        OfflineTransactionStatus.PerTransactionMinAmountLimitFailure -> R.string.sumup_offline_failure_reason_min_amount_per_tx_limit
        // The total-amount and transaction-count failures share one message.
        OfflineTransactionStatus.TotalTransactionAmountLimitFailure -> R.string.sumup_offline_failure_reason_max_tx_limit
        OfflineTransactionStatus.TransactionCountLimitFailure -> R.string.sumup_offline_failure_reason_max_tx_limit
        OfflineTransactionStatus.InvalidCardTerminalFailure -> R.string.sumup_offline_payment_terminal_connection_prompt
        OfflineTransactionStatus.OfflineDatabaseNotInitializedFailure -> R.string.sumup_offline_device_not_supported
    }

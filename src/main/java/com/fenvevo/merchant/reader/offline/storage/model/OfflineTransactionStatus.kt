/*
 * Marks whether an offline-stored transaction succeeded or failed, with only these two outcomes.
 */
package com.fenvevo.merchant.reader.offline.storage.model

enum class OfflineTransactionStatus {
    SUCCESSFUL,
    FAILED
}

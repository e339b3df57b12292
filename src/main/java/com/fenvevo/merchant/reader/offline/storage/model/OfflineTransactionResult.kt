/*
 * Two outcomes an offline transaction can be recorded with.
 */
package com.fenvevo.merchant.reader.offline.storage.model

enum class OfflineTransactionResult {
    SUCCESSFUL,
    FAILED
}

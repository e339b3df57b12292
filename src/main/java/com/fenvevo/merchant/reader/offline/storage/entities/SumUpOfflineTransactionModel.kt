/*
 * Room entity for one offline transaction, stored in the table named by the DAO's constant and
 * keyed by the foreign transaction id.
 */
package com.fenvevo.merchant.reader.offline.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenvevo.merchant.reader.offline.storage.dao.OfflineTransactionModelDao
import java.math.BigDecimal

@Entity(OfflineTransactionModelDao.TABLE_NAME)
data class SumUpOfflineTransactionModel(
    @PrimaryKey
    val foreignTransactionId: String,
    val clientStartTime: String,
    val clientTimezone: String,
    val totalAmount: BigDecimal,
    val readerResponses: List<String>,
    val cardType: String?,
    val description: String,
    val installments: Int?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val taxRate: String?,
    val tipAmount: BigDecimal?,
    val additionalInfo: Map<String, String>? = null,
    val transactionStatus: String,
    val isBinBlocked: Boolean,
)

/*
 * Holds the content of a successful-transaction screen: metadata, a required amount and currency,
 * optional extra details, and a screen-timeout flag that defaults to false.
 */
package com.fenvevo.txresult.api.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionSuccessScreenData(
    val transactionMetaData: TransactionMetaData,
    val totalAmount: BigDecimal,
    val currency: String,
    val additionalTransactionDetails: AdditionalTransactionDetails? = null,
    val useScreenTimeout: Boolean = false,
) : Parcelable

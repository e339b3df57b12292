/*
 * Carries the content of a failed-transaction screen as a Parcelable: error texts, an amount that
 * may be null, a required primary button, and an optional secondary button and error sound.
 */
package com.fenvevo.txresult.api.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionFailedScreenData(
    val iconType: IconType,
    val totalAmount: BigDecimal?,
    val currency: String,
    val errorTitle: String,
    val errorDescription: String,
    val primaryAction: ButtonAction,
    val secondaryAction: ButtonAction? = null,
    val errorSoundType: ErrorSoundType? = null,
) : Parcelable

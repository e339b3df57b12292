/*
 * Notification texts as string resources; the title may be null, the message may not.
 */
package com.fenvevo.txresult.success.model

import androidx.annotation.RestrictTo
import androidx.annotation.StringRes

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class TransactionSuccessNotification(
    @StringRes val titleStringRes: Int?,
    @StringRes val messageStringRes: Int
)

/*
 * Carries the UI data for the UI steps, with a fixed timeout of 30_000 that StartTransactionState
 * passes to context.schedule.
 */
package com.elvevo.uidata

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.elvevo.format.ObjectFormatter

data class TransactionUiData(
    val entryPointModel: Billing?,
    var holdRequest: UiRequest?,
    var responseRequest: UiRequest?,
    val enabled: Boolean
) {
    val timeout: Long = 30_000

    override fun toString(): String = ObjectFormatter.format(this)
}

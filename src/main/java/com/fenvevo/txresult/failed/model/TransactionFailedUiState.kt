/*
 * Immutable state for the failed-transaction screen, covering its icon, amount, texts and actions.
 */
package com.fenvevo.txresult.failed.model

import com.fenvevo.txresult.api.model.ButtonAction

/**
 * By default there is no icon, amount or secondary action, the title and description are empty,
 * and the primary action is Dismiss.
 */
internal data class TransactionFailedUiState(
    val animation: IconAnimation? = null,
    val totalAmount: String? = null,
    val title: String = "",
    val description: String = "",
    val primaryAction: ButtonAction = ButtonAction.Dismiss,
    val secondaryAction: ButtonAction? = null,
)

package com.fenvevo.txresult.success.model

/**
 * Data class for the state of the Done button.
 *
 * @property progressEnabled whether the button shows a progress
 * @property progressSeconds the length of the progress in seconds
 */
internal data class DoneButtonInfo(
    val progressEnabled: Boolean = false,
    val progressSeconds: Int = 0,
    val isLastPaymentInSale: Boolean = true,
)

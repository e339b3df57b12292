/*
 * Tip amount shown on the success screen, kept as text.
 */
package com.fenvevo.txresult.success.model

internal data class TipInfo(
    val tipAmount: String
)

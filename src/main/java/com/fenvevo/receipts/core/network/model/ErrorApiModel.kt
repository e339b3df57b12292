/*
 * Error payload with a required code, an optional message and optional per-parameter details.
 */
package com.fenvevo.receipts.core.network.model

data class ErrorApiModel(
    val code: String,
    val message: String? = null,
    val details: List<ErrorDetailsApiModel>? = null
)

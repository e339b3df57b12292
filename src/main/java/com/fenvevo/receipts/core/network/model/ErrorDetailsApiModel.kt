/*
 * One detail of an error: a message and, optionally, the parameter it concerns.
 */
package com.fenvevo.receipts.core.network.model

data class ErrorDetailsApiModel(
    val message: String,
    val param: String? = null
)

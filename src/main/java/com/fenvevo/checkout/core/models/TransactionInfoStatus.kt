/*
 * Maps a success flag to a two-state transaction status whose toString returns its stored value
 * string.
 */
package com.fenvevo.checkout.core.models

enum class TransactionInfoStatus(val value: String) {
    SUCCESSFUL("SUCCESSFUL"),
    FAILED("FAILED");

    override fun toString(): String = value

    companion object {
        fun from(isSuccess: Boolean): TransactionInfoStatus = if (isSuccess) SUCCESSFUL else FAILED
    }
}

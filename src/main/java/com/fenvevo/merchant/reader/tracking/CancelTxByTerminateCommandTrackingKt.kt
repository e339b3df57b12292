/*
 * Defines the event name and the three keys the cancel tracker writes.
 */
@file:JvmName("CancelTxByTerminateCommandTrackingKt")

package com.fenvevo.merchant.reader.tracking

const val CANCEL_TRANSACTION_FROM_MOBILE = "cancel_tx_from_mobile"

const val TX_ID = "tx_id"

const val READER_SUPPORTED = "reader_supported"

const val TRANSACTION_CANCELED = "transaction_canceled"

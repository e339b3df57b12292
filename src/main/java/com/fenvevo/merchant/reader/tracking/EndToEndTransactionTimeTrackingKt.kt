/*
 * Defines the event name and the id and reader-awake keys used for timing tracking.
 */
@file:JvmName("EndToEndTransactionTimeTrackingKt")

package com.fenvevo.merchant.reader.tracking

const val DONGLE_TRANSACTION_TIME = "dongle_transaction_time_recorded"

const val TRANSACTION_ID = "transaction_id"

const val IS_READER_AWAKE = "is_reader_awake"

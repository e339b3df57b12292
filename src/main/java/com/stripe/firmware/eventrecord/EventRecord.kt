package com.stripe.firmware.eventrecord

/**
 * Field values are hex text taken from fixed positions of one event record value.
 */
internal data class EventRecord(
    // Sequence Number
    val sequenceNumber: Int,

    // Event Code
    val eventCode: String,

    // Datetime string
    val timestamp: String
)

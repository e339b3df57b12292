package com.stripe.firmware.eventrecord

internal class EventRecords(
    val eventRecordsList: List<EventRecord>
) {
    /**
     * Null when the list is empty, so nextSequenceNumber is null too.
     */
    val lastSequenceNumber = eventRecordsList.maxOfOrNull { it.sequenceNumber }
    val nextSequenceNumber: Int? = lastSequenceNumber?.let {
        // After 65534 (0xFFFE) the sequence wraps back to 1, never to 0.
        if (it == 0xFFFE) 1 else it + 1
    }

    companion object
}

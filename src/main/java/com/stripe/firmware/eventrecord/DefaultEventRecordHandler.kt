/*
 * Parses a hex TLV string into event records, keeping only objects with the expected tag and a
 * 12-byte value. A parse failure is logged and yields no records.
 */
package com.stripe.firmware.eventrecord

import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.kmpcore.ktlv.wire.TlvObjectList
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class DefaultEventRecordHandler(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : EventRecordHandler {

    private val expectedTag = Tag.fromStringOrThrow("DF8971")
    @OptIn(ExperimentalStdlibApi::class)
    override fun processEventRecord(tlv: String): EventRecords {
        // An empty string yields no records without logging.
        if (tlv.isEmpty()) return EventRecords(emptyList())

        val tlvResult = runCatching {
            TlvObjectList.fromStringOrThrow(tlv.uppercase())
        }
        tlvResult.exceptionOrNull()?.let {
            logger.e("Failed to parse event record TLV.", it)
        }

        val eventRecords = tlvResult.getOrNull()?.filter { tlvObject ->
            tlvObject.tag == expectedTag && tlvObject.length == 12
        }?.map { tlvObject ->
            val record = tlvObject.value.toHexString().uppercase()
            // The value's 24 hex characters split into a 4-character sequence number (e.g. "0010"
            // gives 16), a 12-character event code and an 8-character timestamp.
            EventRecord(
                sequenceNumber = record.substring(0..3).toIntOrNull(16) ?: 0,
                // EventCode
                eventCode = record.drop(4).substring(0..11),
                // Datetime
                timestamp = record.takeLast(8)
            )
        }.orEmpty()

        return EventRecords(eventRecords)
    }

    companion object
}

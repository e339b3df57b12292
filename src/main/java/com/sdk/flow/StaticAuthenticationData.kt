/*
 * Assembles static data from processing data: the concatenated record bytes of each application
 * file locator, plus the interchange profile bytes when they apply. Both results are built in
 * LazyFactory.create blocks and read through recordData() and tagListData(). The profile bytes are
 * returned only when the tag list content equals the encoded interchange profile tag.
 */
package com.sdk.flow

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.buffer.ByteAccumulator
import com.s.cx.ApplicationFileLocatorList
import com.sdk.util.ByteUtils
import com.s.dv.LazyFactory

class StaticAuthenticationData private constructor(
    private val records: List<ApplicationFileLocatorList>,
    val tagList: Tlv?,
    private val interchangeProfile: ByteArray?

) {

    val rawRecordRange = 1..10
    val wrappedRecordRange = 11..30

    // Records of files 1..10 are taken as read, records of files 11..30 are wrapped
    // in a read record response template, records of any other file are dropped
    private val recordBytes = LazyFactory.create {
        val buffer = ByteAccumulator()
       records.filter { it.locator.recordCount > 0 }.forEach { record ->
           val anz = record.locator.recordCount
           // recordList must hold at least recordCount entries, or indexing it throws
           // IndexOutOfBoundsException.
           for (rec in 0 until anz) {
               val b = record.locator.sfi
               var u = record.recordList[rec].tlv().toByteArray()
               if (b in rawRecordRange) {
               } else if (b in wrappedRecordRange) {
                   u = Tlv(
                       Billing.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.As(),
                       u

                   ).toByteArray()
               } else u = ByteArray(0)
               // For example, sfi 3 with two records appends both encodings as they are, while sfi
               // 31 appends an empty array and so adds nothing.
               buffer.append( u)
           }
       }

        buffer.toByteArray()
    }


    private val profileMatch = LazyFactory.create {
        val signTmpl = tagList?.content
        if (signTmpl != null && signTmpl.contentEquals(
                ByteUtils.toBytes(
                    Billing.APPLICATION_INTERCHANGE_PROFILE.As())
            )
        ) {
            // This may still be null when the processing data has no profile content.
            interchangeProfile
        } else {
            null
        }
    }

    constructor(emvProcessingData: ProcessingData) : this(
        emvProcessingData.at,
        emvProcessingData.choice.As(emvProcessingData,
            ProcessingData.Build_3[16]) as Tlv?,
        com.sdk.flow.Billing(
            Billing
                .APPLICATION_INTERCHANGE_PROFILE.As()
        )?.content
    )

    fun tagListData(): ByteArray? = profileMatch.value
    fun recordData(): ByteArray = recordBytes.value
}

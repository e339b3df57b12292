/*
 * Writes the session's pending data storage records to the card. It first checks that storage is
 * supported and that the card's records match the stored feature version number and descriptor.
 * Each early exit and both blocks after the write job call StepCompletion.Dispatcher.complete with
 * the same arguments, so the step completes the same way whether or not anything was written.
 * Before writing, it clears the data storage state flag and sets the counter; each write inside
 * session.launch then advances the counter, and only the block after the writes sets the flag back
 * to true.
 */
package com.lorlatec.datastorage

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.lorlatec.bits.Buffer2
import com.lorlatec.card.BillingData
import com.lorlatec.error.CommandException
import com.lorlatec.flow.Session
import com.lorlatec.flow.StepCompletion
import com.s.transaction.StripeCallback
import com.lorlatec.util.toHex
import com.lorlatec.util.toUnsigned
import java.util.Arrays

class WriteDataStorageStep : StripeCallback {

    override fun process(session: Session) {
        if (!session.processingData().dataStorage.isSupported) {
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
            return
        }
        val data = session.processingData()
        // Marked processed before the checks below, so it stays true even when one of them ends
        // the step early.
        data.dataStorageProcessed = true
        val dataStorage = data.dataStorage
        // The number of Write Data Storage Template records must equal dataStorage.templateCount;
        // for example, 3 template records against a count of 2 ends the step.
        val templateCount = dataStorage.records.count { it.tag == EmvTag.WRITE_DATA_STORAGE_TEMPLATE.tag() }
        if (templateCount != dataStorage.templateCount) {
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
            return
        }
        val versionTlv = data.cardFeatureVersionNumber()
        val descriptor = data.cardFeatureDescriptor()
        versionTlv?.content?.toHex()
        // Both the version number and the descriptor must be present for the step to go on.
        if (descriptor == null || versionTlv == null) {
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
            return
        }
        val storedVersion = data.cardFeatureVersionNumber()
        val storedDescriptor = data.cardFeatureDescriptor()
        val descriptorContent =
            dataStorage.records.firstOrNull { it.tag == EmvTag.CARD_FEATURE_DESCRIPTOR.tag() }?.content
        // A missing descriptor record leaves cardDescriptor null, which makes the match below
        // false.
        val cardDescriptor = if (descriptorContent != null) BillingData(descriptorContent) else null
        val versionNumber = dataStorage.records.firstOrNull { it.tag == EmvTag.CARD_FEATURE_VERSION_NUMBER.tag() }
        // The card's version number and feature descriptor must match the stored ones
        val storedContent = storedVersion?.content
        // A missing version record is compared as an empty array, so it matches only a stored
        // version whose content is also empty. The descriptors must be byte-for-byte equal.
        val isRids = storedContent != null &&
            Arrays.equals(storedContent, versionNumber?.content ?: ByteArray(0)) &&
            storedDescriptor?.toByteArray() != null && cardDescriptor != null &&
            Arrays.equals(storedDescriptor.toByteArray(), cardDescriptor.toByteArray())
        versionNumber?.content?.toHex()
        if (!isRids) {
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
            return
        }
        // The flag stays false from here unless the launched writes reach the block that sets it
        // true; the counter starts at EIGHTH.
        with(data.dataStorageState()) {
            setFlag(false)
            counter.set(Buffer2.Bit.EIGHTH)
        }
        val cached = session.processingData().dataStorage.pendingWrites
        cached.size
        // With nothing pending, the step completes without sending any command.
        if (cached.isEmpty()) {
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
            return
        }
        session.launch({
            for (tlv in cached) {
                // A null TLV content is sent as an empty array.
                val writeResponse = session.commands().writeDataStorage(tlv.content ?: ByteArray(0))
                if (!writeResponse.isSuccessful) {
                    // Throwing here stops the loop, so later pending writes are not sent and the
                    // counter is not advanced for this record.
                    throw CommandException("IO execution failed of the WriteDataStorage Command for:" + tlv.toString())
                }
                // Advance the write counter, wrapped by its mask
                with(session.processingData().dataStorageState()) {
                    // The mask is applied before adding one, and toByte keeps only the low 8 bits.
                    // For example, with a mask of 0xFF and toUnsigned giving the byte's unsigned
                    // value, 0x07 becomes 0x08 and 0xFF becomes 0x00.
                    counter = Buffer2(((counter.value().toUnsigned() and counterMask) + 1).toByte())
                }
                session.processingData().dataStorageState().counter.value().toUnsigned()
            }
        }, {
            // This is the only place the flag is set back to true.
            session.processingData().dataStorageState().setFlag(true)
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
        }, {
            // Completes the step without touching the flag, so it stays false.
            StepCompletion.Dispatcher.complete(session, 0, null, true, 1)
        })
    }
}

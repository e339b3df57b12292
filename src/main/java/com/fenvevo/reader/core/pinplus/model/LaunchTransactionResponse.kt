/*
 * Parses a reader's Launch Transaction reply and derives initTrxResponse and getTrxDataResponse
 * messages from it. invoke checks the header bytes and status, then walks the parsed TLV objects
 * to fill the card, KSN, kernel, outcome and CVM fields. It then builds the replies with
 * CoordinateEncoder in a layout chosen by the status and card status. The fields mean nothing
 * until invoke runs, and a second call overwrites only the fields whose tags appear.
 * isOfflineApproved reads outcomeResult and cvm as left by invoke.
 */
package com.fenvevo.reader.core.pinplus.model

import coil.util.DrawableUtils

import com.d.c.CoordinateEncoder
import com.evnera.MDMService
import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.model.ReaderResponse
import com.fenvevo.reader.core.utils.tlv.ConstructedObject
import com.fenvevo.reader.core.utils.tlv.PrimitiveObject

import java.io.ByteArrayOutputStream

class LaunchTransactionResponse internal constructor() {

    /**
     * Both fields stay null until invoke runs. On success getTrxDataResponse is set only when tag
     * 0xD1 appears; on a non-zero status both are built locally.
     */
    var initTrxResponse: ByteArray? = null
    var getTrxDataResponse: ByteArray? = null
    /**
     * Keeps this initial value until invoke stores the reader's status. Zero is the success case
     * throughout invoke.
     */
    var status = 0xFF00

    private var cardBin: ByteArray? = null
    var cardLast4digits: ByteArray? = null
    var cardScheme: ByteArray? = null
    private var cardStatus: ByteArray? = null
    private var chipAnswerToReset: ByteArray? = null
    private var ksn: ByteArray? = null
    var kernelId: Byte? = null
    var outcomeResult: Byte? = null
    var cvm: Byte? = null

    /**
     * Neither list contains null, so an unset outcomeResult or cvm never passes isOfflineApproved.
     */
    private val acceptableCvmList = listOf<Byte?>(0x04, 0x02, 0x03, 0x00)
    private val approvedOutcomeResultList = listOf<Byte?>(0x00, 0x04)

    fun invoke(readerResponse: ReaderResponse) {
        val protectedResponse = readerResponse.mResponse
        val unprotectedResponse = CoordinateEncoder.parseUnprotectedMessage(protectedResponse)
        Log.d("Transaction payload: " + DrawableUtils.`bsToString$1`(unprotectedResponse))
        // Four bytes are required: two header bytes, then two status bytes. A 3-byte payload
        // throws here.
        if (unprotectedResponse.size < 4) {
            throw CardReaderParseErrorException(
                "Payload too small to contain MID/CID and status code: ${unprotectedResponse.size}",
                protectedResponse,
            )
        }
        val cid = unprotectedResponse[0]
        val mid = unprotectedResponse[1]
        // Only the header pair 0x01/0x1F is accepted. Anything else throws with both bytes printed
        // in hex.
        if (!(cid == 0x01.toByte() && mid == 0x1F.toByte())) {
            throw CardReaderParseErrorException(
                "Bad LaunchTransaction MID/CID: %02x/%02x".format(
                    cid,
                    mid,
                ),
                protectedResponse,
            )
        }
        val cardPresent = unprotectedResponse[2]
        val transactionResult = unprotectedResponse[3]
        // Bytes 2 and 3 are combined by uint16FromBytes, with byte 2 passed first.
        val readerStatusCode = CoordinateEncoder.uint16FromBytes(cardPresent, transactionResult)
        Log.d(
            "Transaction status: reader Launch Transaction status = " + DrawableUtils.bsToString(
                CoordinateEncoder.uint16ToByteArray(readerStatusCode),
            ),
        )
        status = readerStatusCode
        // TLV data starts after the status code, or after the 2-byte TLV length on success
        var tlvOffset = 4
        if (readerStatusCode == 0) {
            Log.d("Transaction payload size: ${unprotectedResponse.size}")
            val responseOffset = 4
            // Success needs at least six bytes. A 5-byte payload leaves only 1 byte after offset 4
            // and throws.
            if (unprotectedResponse.size - responseOffset < 2) {
                throw CardReaderParseErrorException(
                    "No tlv data length in LaunchTransaction response",
                    protectedResponse,
                )
            }
            // off1 is 0, so the length comes from bytes 4 and 5. A length of zero throws even if
            // more bytes follow.
            val off1 = responseOffset - 4
            val hi = unprotectedResponse[off1 + 4]
            val lo = unprotectedResponse[off1 + 5]
            val len = CoordinateEncoder.uint16FromBytes(hi, lo)
            if (len == 0) {
                throw CardReaderParseErrorException(
                    "No tlv data in LaunchTransaction response",
                    protectedResponse,
                )
            }
            tlvOffset = 6
        }
        // Parsing starts at tlvOffset, and a null result from parse throws NullPointerException.
        val objects = MDMService.Log.parse(tlvOffset, unprotectedResponse)!!
        for (obj in objects) {
            when (obj.getTagAsInteger()) {
                0xD1 -> {
                    Log.d("protected response: " + DrawableUtils.`bsToString$1`(obj.getValueBytes()))
                    getTrxDataResponse = obj.getValueBytes()
                }
                // The cast assumes tag 0xF1 holds a constructed object; a primitive one throws
                // ClassCastException. The same holds for 0xFF11 below.
                0xF1 -> for (inner in (obj as ConstructedObject)
                    .mVals) {
                    when (inner.getTagAsInteger()) {
                        0xFF11 -> {
                            for (dispositionData in (inner as ConstructedObject)
                                .mVals) {
                                when (dispositionData.getTagAsInteger()) {
                                    // Tags 0x50 and 0x9F12 both set cardScheme, so whichever comes
                                    // later in the list wins.
                                    0x50 -> cardScheme = dispositionData.getValueBytes()
                                    0xCE -> cardLast4digits = dispositionData.getValueBytes()
                                    0x9F0C -> cardBin = dispositionData.getValueBytes()
                                    0x9F12 -> cardScheme = dispositionData.getValueBytes()
                                    // Only the first value byte is kept for these three tags, and
                                    // an empty value throws IndexOutOfBoundsException.
                                    0xDF810C -> kernelId = dispositionData.getValueBytes()[0]
                                    0xC1 -> outcomeResult = dispositionData.getValueBytes()[0]
                                    0xC2 -> cvm = dispositionData.getValueBytes()[0]
                                    else -> Log.d(
                                        "Skipping tag in outcome summary " + DrawableUtils.`bsToString$1`(
                                            dispositionData.mTag,
                                        ),
                                    )
                                }
                            }
                        }
                        0xDF11 -> cardStatus = inner.getValueBytes()
                        0xDF12 -> chipAnswerToReset = inner.getValueBytes()
                        0xDF13 -> ksn = inner.getValueBytes()
                        else ->
                            Log.d(
                                "Skipping tag in trx disposition " +
                                    DrawableUtils.`bsToString$1`(inner.mTag),
                            )
                    }
                }
                else -> Log.d("Skipping tag " + DrawableUtils.`bsToString$1`(obj.mTag))
            }
        }
        // Replies are built from parsed data only on success. The card status from tag 0xDF11 then
        // picks the contact or contactless layout. A null card status fails both contentEquals
        // checks.
        if (status == 0) {
            if (cardStatus contentEquals CONTACT_POWERED_ON_AVAILABLE) {
                val cid = protectedResponse[2]
                // These assertions need tags 0xDF11, 0xDF13 and 0xDF12 to have appeared; a missing
                // one throws NullPointerException.
                val insertedCardStatus = cardStatus!!
                val ksn = ksn!!
                val resetAnswer = chipAnswerToReset!!
                val bytes = ByteArrayOutputStream().apply {
                    write(0x01) // CID
                    write(0x11) // MID
                    write(byteArrayOf(0x00, 0x00)) // Status Code 0
                    write(insertedCardStatus)
                    // write(Int) keeps only the low 8 bits, so `shr 8` followed by the size gives
                    // a big-endian length; a 10-byte value writes 0x00 0x0A. An empty
                    // answer-to-reset gets no length bytes, but an empty KSN still writes 0x00
                    // 0x00.
                    if (resetAnswer.isNotEmpty()) {
                        write(resetAnswer.size shr 8) // 2 bytes length
                        write(resetAnswer.size)
                        write(resetAnswer)
                    }
                    write(ksn.size shr 8) // 2 bytes length
                    write(ksn.size)
                    if (ksn.isNotEmpty()) {
                        write(ksn)
                    } // Value
                    write(0x00) // TLV data length 2 bytes
                    write(0x00)
                }.toByteArray()
                // After assembly, index 2 of the built message is overwritten with the byte at
                // index 2 of the incoming protected message.
                initTrxResponse = CoordinateEncoder.assembleUnprotectedMessage(bytes)
                if (initTrxResponse!!.size >= 2) {
                    initTrxResponse!![2] = cid
                }
            } else if (cardStatus contentEquals CONTACTLESS) {
                // The contactless layout needs both KSN and outcome. An outcome of 0x00 also needs
                // cvm.
                if ((ksn == null) || (outcomeResult == null)) {
                    throw CardReaderParseErrorException(
                        "One or more mandatory fields missing in Launch Transaction response:\n(cardStatus = ${
                            DrawableUtils.`bsToString$1`(
                                cardStatus,
                            )
                        }, ksn = ${DrawableUtils.`bsToString$1`(ksn)}, outcomeResult = $outcomeResult)",
                        protectedResponse,
                    )
                }
                if ((outcomeResult == 0x00.toByte()) && (cvm == null)) {
                    throw CardReaderParseErrorException("CVM must be present when outcome is online request")
                }
                val cid = protectedResponse[2]
                val insertedCardStatus = cardStatus!!
                val ksn = ksn!!
                val kernelId = kernelId

                val bytes = ByteArrayOutputStream().apply {
                    write(0x01) // CID
                    write(0x11) // MID
                    write(byteArrayOf(0x00, 0x00)) // Status Code 0
                    write(insertedCardStatus)
                    // Where the contact layout puts the answer-to-reset, this layout writes two
                    // zero bytes.
                    write(byteArrayOf(0x00, 0x00))
                    write(ksn.size shr 8) // 2 bytes length
                    write(ksn.size)
                    if (ksn.isNotEmpty()) {
                        write(ksn)
                    }
                    // Without a kernel ID the length field is 0x0000. Otherwise tag 0xDF810C is
                    // rebuilt as a one-byte PrimitiveObject and prefixed with its getObjectLength
                    // as two big-endian bytes.
                    if (kernelId == null) {
                        write(byteArrayOf(0x00, 0x00))
                    } else {
                        val kernelIdObject = PrimitiveObject(0xDF810C, byteArrayOf(kernelId))
                        val objectLength = kernelIdObject.getObjectLength()
                        write(objectLength shr 8)
                        write(objectLength)
                        write(kernelIdObject.serialize())
                    }
                }.toByteArray()
                initTrxResponse = CoordinateEncoder.assembleUnprotectedMessage(bytes)
                if (initTrxResponse!!.size >= 2) {
                    initTrxResponse!![2] = cid
                }
            } else {
                // Any other card status, including null, ends parsing with an exception.
                throw CardReaderParseErrorException(
                    "Unknown card status: " + DrawableUtils.`bsToString$1`(
                        cardStatus,
                    ),
                )
            }
        } else {
            // A non-zero status gives a body of 0x01, 0x11 and the bytes uint16ToByteArray makes
            // from the reader status.
            val initStatusHi = CoordinateEncoder.uint16ToByteArray(status)
            val bytes = ByteArrayOutputStream().apply {
                write(0x01) // CID
                write(0x11) // MID
                write(initStatusHi)
            }.toByteArray()
            initTrxResponse = CoordinateEncoder.assembleUnprotectedMessage(bytes)

            // getTrxDataResponse is always replaced here with a fixed 0xFF4D status under MID
            // 0x12, discarding any 0xD1 value parsed earlier.
            val getTrxStatus = CoordinateEncoder.uint16ToByteArray(0xFF4D)
            val trxBytes = ByteArrayOutputStream().apply {
                write(0x01) // CID
                write(0x12) // MID
                write(getTrxStatus)
            }.toByteArray()
            getTrxDataResponse = CoordinateEncoder.assembleUnprotectedMessage(trxBytes)
        }
    }

    /**
     * Both checks must pass: outcomeResult must be in the approved list, then cvm must be in the
     * acceptable list. Outcome 0x04 with cvm 0x01 logs a warning and returns false.
     */
    fun isOfflineApproved(): Boolean {
        val isApproved = approvedOutcomeResultList.contains(outcomeResult)
        if (!isApproved) {
            Log.w("Outcome result is declined by the reader: $outcomeResult")
        }
        return if (isApproved) {
            val isCvmAcceptable = acceptableCvmList.contains(cvm)
            if (!isCvmAcceptable) {
                Log.w("CVM is not acceptable, cvm: $cvm")
            }
            Log.d("Transaction is offline approved: $isCvmAcceptable")
            isCvmAcceptable
        } else {
            false
        }
    }

    companion object {
        /**
         * invoke compares cardStatus against these with contentEquals to choose the reply layout.
         */
        private val CONTACT_POWERED_ON_AVAILABLE = byteArrayOf(0x43.toByte(), 0x00)
        private val CONTACTLESS = byteArrayOf(0x20, 0x00)
    }
}

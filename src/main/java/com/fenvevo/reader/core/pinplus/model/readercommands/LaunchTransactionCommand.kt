package com.fenvevo.reader.core.pinplus.model.readercommands

import com.d.c.CoordinateEncoder
import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceTransactionCallback
import com.fenvevo.reader.core.model.ReaderCommandType
import com.fenvevo.reader.core.utils.tlv.ConstructedObject
import com.fenvevo.reader.core.utils.tlv.PrimitiveObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

/**
 * Implementation of {@link BaseReaderCommand} for issuing a LAUNCH TRANSACTION command to the POS via tlv mechanism.
 */
class LaunchTransactionCommand internal constructor(
    tapOnPhone: Boolean,
    merchantInfo: String,
    amount: BigDecimal,
    sumUpReferenceNumber: Byte,
    callback: PinPlusReaderDeviceTransactionCallback
) : BaseReaderCommand(ReaderCommandType.LaunchTransaction, callback) {
    val bytes: ByteArray

    init {
        // Option based on whether the card is tapped on the phone.
        val cardTappedOption: Byte = if (tapOnPhone) 0x04 else 0x05

        // The limit is UInt.MAX_VALUE cents as a decimal amount, 4294967295 becomes 42949672.95,
        // so the cent value fits in four unsigned bytes.
        val maxAllowedCentValue = (UInt.MAX_VALUE
            .toLong() / 100 + (UInt.MAX_VALUE.toLong() % 100).toFloat() / 100.0).toString()
        val maxAllowedAmount = BigDecimal(maxAllowedCentValue)

        // Verify transaction amount.
        if (amount > maxAllowedAmount) {
            throw IllegalArgumentException(
                "Transaction amount $amount exceeds the maximum allowed value: $maxAllowedAmount"
            )
        }

        // Amount in cents as 4 big-endian bytes.
        val amountInCents = amount.multiply(BigDecimal.valueOf(100L)).toInt()
        val amountInCentsBytes = byteArrayOf(
            (amountInCents shr 24).toByte(),
            (amountInCents shr 16).toByte(),
            (amountInCents shr 8).toByte(),
            amountInCents.toByte()
        )
        val referenceNumberBytes = byteArrayOf(sumUpReferenceNumber)

        val referenceNumber = ConstructedObject(242) // Simple constructed data object for the reference number message.
        val uniqueIdentifierField =
            PrimitiveObject(193, referenceNumberBytes) // Simple primitive data object for expressing the reference number.
        referenceNumber.appendVal(uniqueIdentifierField)

        // Merchant info
        val payloadCreationTlvMessage = ConstructedObject(241)

        // Merchant info is cut to 20 characters and sent as US-ASCII.
        val merchantInfoMessageBytes =
            merchantInfo.take(20).toByteArray(StandardCharsets.US_ASCII)
        val merchantInfoField =
            PrimitiveObject(40782, merchantInfoMessageBytes) // Simple primitive data object for the merchant info.

        payloadCreationTlvMessage.appendVal(merchantInfoField)

        // Authorized amount.
        val authorizedAmount = PrimitiveObject(129, amountInCentsBytes)
        payloadCreationTlvMessage.appendVal(authorizedAmount)

        // Automatically add no tip entry.
        if (tapOnPhone) {
            // Zero tip amount, wrapped in constructed object 229; only added when tapping on the phone.
            val tipAmountOfTransactionField = ConstructedObject(229)

            val zeroTipToAdd = byteArrayOf(0x00, 0x00)
            val tipTransactionPrimitiveDataObject = PrimitiveObject(196, zeroTipToAdd)
            tipAmountOfTransactionField.appendVal(tipTransactionPrimitiveDataObject)

            payloadCreationTlvMessage.appendVal(tipAmountOfTransactionField)
        }

        // Computed before serialization and written as a two-byte length, so changing the appended
        // objects changes this header.
        val objectLengthTotal = payloadCreationTlvMessage.objectLength + referenceNumber.objectLength

        val sampleBufferOutputStream = ByteArrayOutputStream()
        // Header bytes go first, then the option byte, then the two-byte length, then the TLVs,
        // with the reference number after the payload.
        sampleBufferOutputStream.write(0x01)
        sampleBufferOutputStream.write(31)
        sampleBufferOutputStream.write(60)
        sampleBufferOutputStream.write(0x01)
        sampleBufferOutputStream.write(cardTappedOption.toInt())
        // Total TLV length, high byte then low byte.
        sampleBufferOutputStream.write((objectLengthTotal shr 8).toByte().toInt())
        sampleBufferOutputStream.write(objectLengthTotal.toByte().toInt())
        try {
            sampleBufferOutputStream.write(payloadCreationTlvMessage.serialize())
            sampleBufferOutputStream.write(referenceNumber.serialize())
        } catch (e: IOException) {
            // A write failure is only logged, and the message is still assembled from whatever
            // bytes were written.
            Log.e("Unexpected exception in writing tlv data to byte stream: $e")
        }

        bytes = CoordinateEncoder.assembleUnprotectedMessage(sampleBufferOutputStream.toByteArray())
    }
}

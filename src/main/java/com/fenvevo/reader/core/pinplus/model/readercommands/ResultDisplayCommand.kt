/*
 * Builds a fixed five-byte reader request that shows a payment outcome, wraps it with
 * CoordinateEncoder.assembleUnprotectedMessage at construction, and keeps the result in bytes.
 */
package com.fenvevo.reader.core.pinplus.model.readercommands

import com.d.c.CoordinateEncoder
import com.fenvevo.reader.core.Devices.PinPlusReaderCallback
import com.fenvevo.reader.core.model.ReaderCommandType
import java.io.ByteArrayOutputStream

/**
 * Asks the reader to display the result of the payment.
 */
internal class ResultDisplayCommand(
    success: Boolean,
    callback: PinPlusReaderCallback,
) : BaseReaderCommand(ReaderCommandType.ResultDisplay, callback) {

    val bytes: ByteArray

    init {
        // Only the third body byte depends on success: it is 0xC3 when success is true and 0xC7
        // otherwise.
        val opcode: Byte = if (success) 0xC3.toByte() else 0xC7.toByte()

        val body = ByteArrayOutputStream().apply {
            write(0x01) // Command Code: 0x01
            write(0x0A)
            write(opcode.toInt())
            write(0x00)
            write(0x03)
        }.toByteArray()

        bytes = CoordinateEncoder.assembleUnprotectedMessage(body)
    }
}

package com.fenvevo.reader.core.pinplus.model.readercommands

import coil.util.DrawableUtils
import com.d.c.CoordinateEncoder
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceCallback
import com.fenvevo.reader.core.model.ReaderCommandType

/**
 * Implementation of {@link BaseReaderCommand} for issuing a GET DEVICE INFO command to the POS via tlv mechanism.
 */
class GetDeviceInfoCommand internal constructor(
    tlvTags: String?,
    callback: PinPlusReaderDeviceCallback
) : BaseReaderCommand(ReaderCommandType.DeviceInfo, callback) {
    val payload: ByteArray

    init {
        var partialPayload = tlvTags
        // A null or empty tag list both fall back to the default tag set.
        if (partialPayload != null) {
            if (partialPayload.isEmpty()) {
                partialPayload = null
            }

            partialPayload = partialPayload
                ?: "C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0DF1FDF20" // Default GET DEVICE Info command message.
        } else {
            partialPayload = "C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0DF1FDF20" // Default GET DEVICE Info command message.
        }

        // Every request is prefixed with 0101 before the tags.
        payload = CoordinateEncoder.assembleUnprotectedMessage(
            DrawableUtils.stringToBytes("0101$partialPayload")
        )
    }
}

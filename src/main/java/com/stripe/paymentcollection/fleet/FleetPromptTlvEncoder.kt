package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPromptType

/** Encodes a prompt response value as TLV: tag + length + hex-encoded value. */
private fun encodeTlv(tag: String, value: String): String {
    val valueBytes = value.encodeToByteArray()
    // Length is the UTF-8 byte count in hex, e.g. "12345" gives "05"; values over 255 bytes yield
    // three or more digits.
    val lengthHex = valueBytes.size.toString(16).padStart(2, '0').uppercase()
    val valueHex = valueBytes.joinToString("") { byte ->
        (byte.toInt() and 0xFF).toString(16).padStart(2, '0').uppercase()
    }
    return tag.uppercase() + lengthHex + valueHex
}

/**
 * Converts prompt responses to hex-encoded TLV fleet data with response values.
 */
fun Map<FleetPromptType, String>.toFleetPromptTlvHex(): String {
    return buildString {
        for ((promptType, value) in this@toFleetPromptTlvHex) {
            val tagConfig = promptType.tag
            // Prompt types without a tag and empty responses are left out, so an empty map gives
            // "".
            if (tagConfig != null && value.isNotEmpty()) {
                val tag = tagConfig
                append(encodeTlv(tag, value))
            }
        }
    }
}

/*
 * Parses a hex string into fleet prompts by reading its bytes in groups of three. The first and
 * third bytes of each group give a 7-bit type code and five flags, and codes with no
 * FleetPromptType are dropped. Null means the input was not hex or was under three bytes.
 */
package com.stripe.hardware.emv

import kotlin.experimental.and

public data class FleetPromptRequirement(
    val prompts: List<FleetPrompt>
) {
    public val hasAnyRequirement: Boolean
        get() = prompts.isNotEmpty()

    public companion object {
        private val NONE = FleetPromptRequirement(emptyList())
        public fun from(tlvHex: String): FleetPromptRequirement? {
            // Each pair of hex digits makes one byte, so an odd trailing digit is ignored, and a
            // non-hex pair throws and returns null.
            val tlvBytes = ByteArray(tlvHex.length / 2)
            try {
                repeat(tlvBytes.size) {
                    tlvBytes[it] = tlvHex.substring(it * 2, it * 2 + 2).toInt(16).toByte()
                }
            } catch (e: Exception) {
                return null
            }

            val promptCount = tlvBytes.size

            if (promptCount < 3) return null

            val list = ArrayList<FleetPrompt>()
            var index = 0
            // One or two trailing bytes that cannot fill a group are skipped, and the middle byte
            // of each group is never read.
            while (index + 2 < promptCount) {
                val byte1 = tlvBytes[index]
                val byte2 = tlvBytes[index + 2]
                // The infix operators apply left to right. Bits 7-3 of byte1 give the low five
                // bits and bits 5-4 of byte2 the top two, so byte1 0xE0 with byte2 0x30 gives 28
                // or 96 = 124.
                val type =
                    ((byte1.toInt() and 0xFF shr 3 and 0x1F) or
                            (byte2.toInt() and 0xFF shr 4 and 0x03 shl 5))
                when (type) {
                    1 -> FleetPromptType.GENERIC_ID
                    2 -> FleetPromptType.VEHICLE_ID
                    4 -> FleetPromptType.DRIVER_ID
                    5 -> FleetPromptType.ODOMETER
                    9 -> FleetPromptType.PO_NUMBER
                    24 -> FleetPromptType.TRAILER_NUMBER
                    39 -> FleetPromptType.EMPLOYEE_NUMBER
                    91 -> FleetPromptType.ADDITIONAL_DATA_1
                    124 -> FleetPromptType.ADDITIONAL_DATA_2
                    else -> null
                }
                    ?.let {
                        list += FleetPrompt(
                            type = it,
                            isNumeric = byte1 and 0x04.toByte() == 0.toByte(),
                            isMandatory = byte1 and 0x02.toByte() != 0.toByte(),
                            allowManualEntry = byte1 and 0x01.toByte() != 0.toByte(),
                            printOnReceipt = byte2 and 0x80.toByte() != 0.toByte(),
                            enterInClear = byte2 and 0x40.toByte() != 0.toByte()
                        )
                    }
                index += 3
            }

            return FleetPromptRequirement(list)
        }
    }
}

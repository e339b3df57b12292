/*
 * Maps PIN bypass support to and from an integer code so it can be stored as an Int and read back
 * into the enum.
 */
package com.zalsavel.payments.android.readers.core.configuration

enum class PinByPassSupported(private val value: Int) {
    Unknown(-1),

    Supported(0),

    NotSupported(1);


    fun serialize(): Int {
        return value
    }

    companion object {
        @JvmStatic
        fun deserialize(value: Int): PinByPassSupported {
            // Scans every constant for a matching code; any value other than -1, 0 or 1 ends in an
            // AssertionError.
            for (i in PinByPassSupported.values().indices) {
                if (PinByPassSupported.values()[i].value == value) {
                    return PinByPassSupported.values()[i]
                }
            }
            throw AssertionError("Unknown PinByPassSupported value $value")
        }
    }
}

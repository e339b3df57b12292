/*
 * Identifies the reader being troubleshot by its type and an optional serial number, and is
 * Serializable so it can be passed between screens. Equality compares both fields, while the
 * serial is exposed only as a presence check and a display suffix.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

import com.fenvevo.merchant.reader.models.Reader
import java.io.Serializable

class TroubleshootedReader(
    val readerType: Reader.Type,
    private val serialNumber: String? = null,
) : Serializable {
    /**
     * AIR, SOLO, SOLO_UL and THREE_G get dedicated troubleshooting, while the PIN_PLUS variants
     * and AIR_LITE do not.
     */
    fun hasDedicatedTroubleshooting(): Boolean = when (readerType) {
        Reader.Type.AIR,
        Reader.Type.SOLO,
        Reader.Type.SOLO_UL,
        Reader.Type.THREE_G,
            -> true
        Reader.Type.PIN_PLUS,
        Reader.Type.PIN_PLUS_LITE,
        Reader.Type.AIR_LITE,
        Reader.Type.PIN_PLUS_CLESS,
            -> false
    }

    fun hasSerialNumber(): Boolean = serialNumber != null

    /**
     * Gives " #" plus the serial, so serial 123 becomes " #123", or an empty string when no serial
     * is set.
     */
    val formattedSerialNumber: String
        get() = serialNumber?.let { " #$it" } ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TroubleshootedReader
        if (readerType != other.readerType) return false
        if (serialNumber != other.serialNumber) return false
        return true
    }

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String =
        "TroubleshootedReader(readerType=$readerType, serialNumber=$serialNumber)"
}

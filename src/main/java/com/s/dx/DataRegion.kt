/*
 * Pairs value bytes copied out of a TLV buffer with the length header they were read under.
 * Equality and hashing compare array contents, and the default instance with null bytes is what
 * readDataRegion returns when a tag isn't found.
 */
package com.s.dx

import java.util.Arrays

class DataRegion(
    val dataBytes: ByteArray? = null,
    val dataLength: DataLength = DataLength()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataRegion

        if (!dataBytes.contentEquals(other.dataBytes)) return false
        if (dataLength != other.dataLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataBytes?.contentHashCode() ?: 0
        result = 31 * result + dataLength.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataRegion(dataBytes=${Arrays.toString(dataBytes)}, dataLength=$dataLength)"
    }
}

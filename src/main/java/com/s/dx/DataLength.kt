/*
 * Holds a decoded BER length: the value length and how many header bytes it took, compared and
 * hashed by both fields.
 */
package com.s.dx

/**
 * As parseLength fills it, bytesForStorage counts the first length byte too, so a one-byte
 * short-form header gives 1.
 */
class DataLength(
    val lengthValue: Int = 0,
    val bytesForStorage: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataLength

        if (lengthValue != other.lengthValue) return false
        if (bytesForStorage != other.bytesForStorage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lengthValue
        result = 31 * result + bytesForStorage
        return result
    }

    override fun toString(): String {
        return "DataLength(lengthValue=$lengthValue, bytesForStorage=$bytesForStorage)"
    }
}

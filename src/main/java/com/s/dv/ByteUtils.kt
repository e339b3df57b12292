/*
 * Byte-level helpers for encoded data: fixed-width big-endian integers, BER length headers, hex
 * text to and from bytes, packed BCD from Long, Int or scaled BigDecimal values, and bit arrays to
 * and from integers. Each function stands alone. The hex parser and formatter share one uppercase
 * digit table, so parseHexString rejects lowercase digits with IllegalArgumentException.
 */
package com.s.dv

import java.math.BigDecimal
import kotlin.math.pow

/**
 * Writes x big-endian into len bytes, filling from the last index and stopping once no value bits
 * remain, so leading bytes stay zero and high bytes that don't fit are dropped; 0x1234 with len 3
 * gives 00 12 34.
 */
fun intToBytes(x: Int, len: Int): ByteArray {
    val buf = ByteArray(len)
    var remaining = x
    for (ii in len - 1 downTo 0) {
        if (remaining <= 0) break
        buf[ii] = (remaining and 0xFF).toByte()
        remaining = remaining ushr 8
    }
    return buf
}

fun encodeBerLength(length: Int): ByteArray {
    if (length < 128) {
        return ByteArray(1) { length.toByte() }
    } else {
        var len = 0
        var remaining = length
        val buf = ByteArray(4)
        while (remaining > 0) {
            buf[len++] = (remaining and 0xFF).toByte()
            remaining = remaining ushr 8
        }
        // Copies the collected bytes in reverse to get big-endian order, then slot 0 is
        // overwritten with the header, so 300 (0x012C) gives 82 01 2C.
        val reserve = ByteArray(len + 1)
        for (i in 0 until len + 1) {
            reserve[i] = buf[len - i]
        }
        reserve[0] = (len + 128).toByte() // long form: 0x80 plus the count of length bytes
        return reserve
    }
}

fun parseHexString(string: String): ByteArray {
    val string2hexdigits = string.trim()
    return if (string2hexdigits.isBlank()) {
        ByteArray(0)
    } else {
        // An odd trailing digit is ignored because the byte count is half the length rounded down.
        val byteArrayLength = string2hexdigits.length ushr 1

        ByteArray(byteArrayLength) {
            val high = hexDigits.indexOf(string2hexdigits[it * 2])
            val low = hexDigits.indexOf(string2hexdigits[it * 2 + 1])
            if (high < 0 || low < 0) {
                throw IllegalArgumentException("String is not a hexadecimal: \"$string2hexdigits\"}")
            }
            ((high shl 4) or low).toByte()
        }
    }
}

private val hexDigits = "0123456789ABCDEF"

fun Byte.toHexChars(): CharSequence {
    val x = toUnsignedInt()
    return StringBuilder(2)
        .append(hexDigits[(x ushr 4)])
        .append(hexDigits[(x and 0xf)])
}

/**
 * Masks off sign extension, so -1 becomes 255.
 */
fun Byte.toUnsignedInt(): Int = toInt() and 0xff

fun Byte.toHexString() = toHexChars().toString()

/**
 * Element 0 is the least significant bit, matching toBits: [true, false, true] gives 5.
 */
fun bitsToInt(array: BooleanArray): Int {
    var result = 0
    for (i in array.indices.reversed()) {
        result = (result shl 1) or if (array[i]) 1 else 0
    }
    return result
}

/**
 * 1234 into 3 bytes yields 00 12 34; digits beyond the byte count are dropped, and zero or
 * negative values leave every byte zero.
 */
fun Long.packBcd(selectedBinQuantity: Int): ByteArray {
    val out = ByteArray(selectedBinQuantity)

    var value = this
    var index = selectedBinQuantity - 1
    // two decimal digits per byte, filled from the end
    while (value > 0 && index >= 0) {
        val low = value % 10
        value /= 10
        val high = value % 10
        value /= 10
        out[index--] = ((high shl 4) or low).toByte()
    }

    return out
}

fun Int.packBcd(selectedBinQuantity: Int) = this.toLong().packBcd(selectedBinQuantity)

/**
 * Scales by 10^scale and truncates the fraction before packing, so 12.345 with scale 2 becomes
 * 1234.
 */
fun BigDecimal.toBcd(selectedBinQuantity: Int, scale: Int) = this
    .multiply(BigDecimal.valueOf(10.0.pow(scale)))
    .toLong()
    .packBcd(selectedBinQuantity)

/**
 * Maps each character to its own digit byte without pairing, so "1F" gives 01 0F; characters
 * outside the uppercase table become -1.
 */
fun String.string2hexdigits(): ByteArray {
    return this.map {
        hexDigits.indexOf(it).toByte()
    }.toByteArray()
}

fun Byte.toBits(): BooleanArray {
    var src = this.toInt() and 255
    val result = BooleanArray(8)
    for (i in 0 until 8) {
        result[i] = src and 1 == 1
        src = src shr 1
    }

    return result
}

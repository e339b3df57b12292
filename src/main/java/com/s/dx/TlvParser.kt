/*
 * Parses BER-TLV byte buffers into Tlv records and looks up values by hex tag. parseAll walks the
 * buffer: tagLength sizes each tag, and parseTlv with parseLength cuts out the value. It then
 * steps into constructed values or past primitive ones. readDataRegion instead searches the
 * buffer's hex text for a tag. Both clamp declared lengths to the bytes left. getTagValue wraps
 * readDataRegion, and on failure passes the error to a method resolved by reflection before
 * returning null.
 */
package com.s.dx

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.s.dv.toHexString
import com.s.dv.toUnsignedInt
import com.app.cipher.CharCipher
import com.app.reflect.MethodLookup
import com.app.registry.BlockRegistry
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import java.lang.reflect.Method
import kotlin.math.roundToInt

/**
 * findConstructed decides whether constructed values are entered or skipped; emptyLengthSupported
 * is passed through to parseLength.
 */
fun ByteArray.parseAll(findConstructed: Boolean = true, emptyLengthSupported: Boolean = true): List<Tlv> {
    val result = mutableListOf<Tlv>()

    // An empty or all-zero buffer yields an empty list.
    if (this.isAllZero()) {
        return result
    }

    var offset = 0
    while (offset < this.size) {
        var tagSize = this.tagLength(offset)

        // A multi-byte tag whose first byte is 0xFF has that byte skipped and the tag shortened by
        // one.
        if ((tagSize > 1) && (this[offset] == 0xFF.toByte())) {
            offset++

            tagSize--
        }

        val (tlv, dataLength) = this.parseTlv(offset, tagSize, emptyLengthSupported)
        result.add(tlv)

        // For a constructed tag only the tag and length header are passed, so its children are
        // parsed next and appear in the same flat list after their parent.
        if (findConstructed && tlv.isConstructed()) {
            offset += (tagSize + dataLength.bytesForStorage)
        } else {
            offset = tlv.lastByteIndex
        }
    }

    return result
}

/**
 * Decodes a BER length header at the start of the array. In the short form the first byte is the
 * length. The long form applies only when emptyLengthSupported is set and the high bit is on: the
 * low seven bits give n, and the next n bytes hold the length, read big-endian. For 82 01 2C,
 * index is 3 and the loop reads 0x01 shl 8 or 0x2C, giving DataLength(300, 3).
 */
fun ByteArray.parseLength(emptyLengthSupported: Boolean = true): DataLength {
    if (isEmpty()) {
        return DataLength(0, 0)
    }

    val firstByte = this[0].toUnsignedInt()
    val endIndex = firstByte and 0x80

    var length = 0
    var index: Int
    val realEndIndex: Int
    // long form: the low bits of the first byte give the count of length bytes
    if (emptyLengthSupported && (endIndex == 0x80)) {
        index = (firstByte xor endIndex) + 1
        realEndIndex = 1
    } else {
        realEndIndex = 0
        index = 1
    }

    // If the header claims more bytes than exist, length stays 0 and bytesForStorage becomes the
    // whole array size.
    if ((realEndIndex <= this.size) && (index <= this.size)) {
        // The first length byte is shifted by (n - 1) * 8 bits, and each later byte by 8 fewer.
        var depth = if (index > 1) (index - 2) else 0
        for (i in realEndIndex until index) {
            length = length or (this[i].toUnsignedInt() shl (depth * 8))
            depth--
        }
    } else {
        index = this.size
    }

    return DataLength(length, index)
}

/**
 * Searches the hex text of the buffer from hex-character position startFrom, so a match can also
 * fall inside another element's value. For bytes 5A 02 12 34 and tag "5A", the match at hex index
 * 0 gives byte index 0 and findIndex 1. The length is (2, 1), so the value is 12 34.
 */
fun ByteArray.readDataRegion(
    tag: String,
    startFrom: Int = 0,
    isStartWith: Boolean = false
): DataRegion {
    val hexTag = this.toHexString()

    var hexIndex = hexTag.indexOf(tag, startFrom)
    // a tag starts on a byte boundary: skip matches that begin mid-byte
    while (hexIndex % 2 == 1) {
        hexIndex = hexTag.indexOf(tag, hexIndex + 1)
    }
    val index = hexIndex.roundHalfEven()
    val tagLength = tag.length.roundHalfEven()

    // Proceeds only when the tag was found and, if isStartWith is set, the buffer begins with it;
    // a tag ending on the last byte also falls through to the empty region.
    if (!(isStartWith && !hexTag.startsWith(tag)) && !index.isNegative()) {
        val findIndex = index + tagLength

        if (findIndex < this.size) {
            val dataLength = this.copyOfRange(findIndex, this.size).parseLength()
            val dataStartIndex = findIndex + dataLength.bytesForStorage
            val dataEndIndex = dataStartIndex + boundedLength(dataLength.lengthValue, this.size - dataStartIndex)

            return DataRegion(
                dataBytes = this.copyOfRange(dataStartIndex, dataEndIndex),
                dataLength = dataLength
            )
        }
    }

    return DataRegion()
}

/**
 * Counts the bytes of a multi-byte tag after its first byte: each byte with the high bit set is
 * followed by one more. After 9F, a 02 gives 1; after 1F, the bytes 81 01 give 2.
 */
fun ByteArray.findTlvs(): Int {
    var offset = 0
    var tagLength = 1

    while ((offset < this.size) && this[offset].isLongForm()) {
        offset++
        tagLength++
    }

    return tagLength
}

/**
 * Parses the whole buffer with default flags and keeps matches in buffer order, duplicates
 * included; with no tags it returns everything.
 */
fun ByteArray.findByTags(vararg tags: String): List<Tlv> {
    val all = this.parseAll()

    if (tags.isEmpty()) {
        return all
    }

    val result = mutableListOf<Tlv>()
    for (tlv in all) {
        if (tags.contains(tlv.tag)) {
            result.add(tlv)
        }
    }

    return result
}

/**
 * A missing tag gives null through the empty region, and a thrown error also ends in null once the
 * reflective call returns normally.
 */
fun ByteArray.getTagValue(tag: String): ByteArray? {
    return runCatching { readDataRegion(tag).dataBytes }
        .getOrElse { error ->
            val registry = BlockRegistry.Companion
            // invokes a Throwable method whose name is decoded at runtime
            try {
                Throwable::class.java
                    .getMethod(decryptString(Gravity.getAbsoluteGravity(0, 0), ""))
                    .invoke(error)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so the invoked method's own exception propagates
                // to the caller.
                throw e.cause ?: e
            }
            null
        }
}

/**
 * Returns the DataLength alongside the Tlv so parseAll can step over just the header of a
 * constructed value. For 9F 02 02 00 10 at offset 0 with tagSize 2, the length is (2, 1), the
 * value is 00 10 and the end index is 5.
 */
fun ByteArray.parseTlv(
    offset: Int,
    tagSize: Int,
    emptyLengthSupported: Boolean,
): Pair<Tlv, DataLength> {
    // Capping the tag end at the buffer size means a tag cut off at the end gives a shorter tag
    // and an empty value.
    val tagLength = minOf(offset + tagSize, this.size)
    val tag = this.copyOfRange(offset, tagLength).toHexString()
    val dataLength = this.copyOfRange(tagLength, this.size).parseLength(emptyLengthSupported)

    val dataStart = tagLength + dataLength.bytesForStorage
    val valueLength = boundedLength(dataLength.lengthValue, this.size - dataStart)
    val dataEnd = dataStart + valueLength

    return Pair(
        Tlv(
            tag,
            this.copyOfRange(dataStart, dataEnd),
            dataEnd,
            valueLength
        ),
        dataLength
    )
}

/**
 * In tag bytes after the first, a set high bit means another tag byte follows.
 */
private fun Byte.isLongForm(): Boolean {
    return (this.toUnsignedInt() and 0x80) == 0x80
}

/**
 * Low five bits all set mean the tag continues into the following bytes.
 */
fun Byte.isMultiByteTag(): Boolean {
    return (this.toUnsignedInt() and 0x1F) == 0x1F
}

/**
 * Callers must pass an offset inside the array, as parseAll's loop guarantees.
 */
fun ByteArray.tagLength(offset: Int): Int {
    var tagSize = 0

    if (this[offset].isMultiByteTag()) {
        tagSize += this
            .copyOfRange(offset + 1, this.size)
            .findTlvs()
    }

    return tagSize + 1
}

private fun Int.isNegative(): Boolean {
    return this < 0
}

// keeps a declared value length within the bytes that remain in the buffer
private fun boundedLength(declared: Int, available: Int): Int {
    // A declared 10 with 4 bytes left gives 4; a negative declared length or negative space gives
    // 0.
    return declared.coerceIn(0, maxOf(available, 0))
}

// converts a hex character count or index into a byte count or index
private fun Int.roundHalfEven(): Int {
    // The not-found value -1 passes through unchanged so callers can still test it, while odd
    // counts round up, so 3 gives 2.
    return if (this >= 0) {
        (this / 2.0f).roundToInt()
    } else {
        this
    }
}

/**
 * An empty array counts as all zero.
 */
fun ByteArray.isAllZero(): Boolean {
    return !any {
        it != 0.toByte()
    }
}

/**
 * Clears the array in place, so every holder of this reference sees zeros.
 */
fun ByteArray.zeroize() {
    this.fill(0)
}

private val cipherKey = 5171885683977868178L

// decodes an obfuscated string with the cipher state and helpers resolved at runtime
private fun decryptString(seed: Int, encrypted: String): String {
    val state = CharCipher()
    val chars = CharCipher.prepare(cipherKey xor 0x5fbcc10d5a9d2b86L, encrypted.toCharArray(), seed)
    // Positions 0 to 3 of the prepared array form a four-character prefix; decoding starts after
    // it, and each later character is XORed with prefix character position % 4.
    state.cursor = 4
    while (state.cursor < chars.size) {
        val position = state.cursor
        val offset = position - 4
        state.offset = offset
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        try {
            // Each method is taken from the MethodLookup cache when present and otherwise resolved
            // from the given arguments.
            val charMethod = MethodLookup.cached(-118489622) ?: MethodLookup.resolve(
                46562 - TextUtils.indexOf("", '0'),
                (24400 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                TextUtils.indexOf("", '0', 0) + 43,
                -1037333873,
                false,
                "",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
            )
            // The method receives the XORed value, the offset past the prefix and cipherKey, and
            // its Char result replaces the character in place.
            chars[position] = (charMethod as Method).invoke(null, mixed, offset.toLong(), cipherKey) as Char
            val stepMethod = MethodLookup.cached(-1165997974) ?: MethodLookup.resolve(
                TextUtils.indexOf("", "") + 53643,
                View.MeasureSpec.getSize(0).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 32,
                -2143011057,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (stepMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The prefix is left out of the returned string.
    return String(chars, 4, chars.size - 4)
}

/*
 * Fits the value of each data object list entry to the length the list requires, as one
 * transaction step. For each entry not already filled, process looks up the TLV with the entry's
 * tag and picks a mode from the Billing entry whose As() matches that tag. It then pads, trims or
 * keeps the value. modeIndex turns the mode into a number by calling a Connect method through
 * reflection, whose name comes from decodeString. The fitted bytes go to both the entry and the
 * found TLV, and control then passes on through context.proceed().
 */
package com.sdk.dol

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.transaction.TransactionCallback
import com.sdk.transaction.TransactionContext

internal class DataObjectTrimmer private constructor(
    private val config: TrimConfig
) : TransactionCallback {
    private companion object {
        @JvmField
        val ENCODED_BYTES: ByteArray = byteArrayOf()

        const val SEED = 185

        // Decodes a string from ENCODED_BYTES
        @JvmStatic
        fun decodeString(start: Short, key: Byte, count: Int): String {
            // The output length grows by four per count, so count 1 gives 7 + 4 = 11 bytes.
            val length = count * 4 + 7
            val source = ENCODED_BYTES
            var index = start + 4
            var value = 111 - key * 3
            val result = ByteArray(length)
            var position = 0

            if (source == null) {
                value = value + length - 1
            }

            while (true) {
                index++
                result[position] = value.toByte()
                if (++position == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each next byte is the previous one plus the source byte at the advanced index,
                // minus one, so the source holds differences rather than the bytes themselves.
                value = value + source[index] - 1
            }
        }

        // Index of the mode, read through reflection
        @JvmStatic
        fun modeIndex(mode: com.talrolio.mpos.sdk.core.emv.tlv.Connect): Int =
            try {
                val key = ENCODED_BYTES[1]
                com.talrolio.mpos.sdk.core.emv.tlv.Connect::class.java
                    .getMethod(decodeString((key - 1).toByte().toShort(), key, key.toInt()))
                    .invoke(mode) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the underlying
                // cause is rethrown in place of the wrapper.
                throw e.cause ?: e
            }
    }

    constructor() : this(TrimConfig())

    // Can prepend zeros or the pad byte, or keep only the first or last n bytes of the value
    override fun process(context: TransactionContext) {
        context.transactionData().dolEntries().forEachEntry {
            with(it.info) {
                // If data object was already filled before, don't perform trimming
                if (!alreadyFilled) {
                    val tlv = context.transactionData().findTlv(tag) ?: run {
                        // If the data object is not found, its value is zeros of the required length
                        it.value = Tlv(tag, ByteArray(length)).content
                        return@forEachEntry
                    }

                    val tlvSize = tlv.length
                    val ddolSize = length

                    // Tags with no matching Billing entry fall back to Connect.UNKNOWN.
                    val mode = (Billing.values().firstOrNull {
                        it.As() == tlv.tag
                    }?.Dashboard()
                        ?: com.talrolio.mpos.sdk.core.emv.tlv.Connect.UNKNOWN)

                    // If the data object has content, fit it to the required length
                    if (tlv.content?.size ?: config.offset != config.offset) {
                        // Shorter values are padded, longer ones trimmed,
                        // values of the required length are kept
                        if (tlvSize < ddolSize) {
                            // Sizes come from tlv.length, not the content size. Example: length 2,
                            // required 4, content A B gives two leading slots: mode 1 yields 00 00
                            // A B, mode 2 yields pad pad A B, and other modes yield A B 00 00.
                            val numberOfZeros = ddolSize - tlv.length

                            when (modeIndex(mode)) {
                                1 -> tlv.content = ByteArray(ddolSize).apply {
                                    tlv.content?.copyInto(
                                        this,
                                        numberOfZeros,
                                        startIndex = 0
                                    )
                                }.also { array -> it.value = array }

                                2 -> tlv.content = ByteArray(ddolSize).apply {
                                    fill(config.padByte.toByte(), toIndex = numberOfZeros)
                                    tlv.content?.copyInto(
                                        this,
                                        numberOfZeros,
                                        startIndex = 0
                                    )
                                }.also { array -> it.value = array }

                                else -> tlv.content = ByteArray(ddolSize).apply {
                                    tlv.content?.copyInto(
                                        this,
                                        0,
                                        startIndex = 0
                                    )
                                }.also { array -> it.value = array }
                            }
                        } else if (tlvSize > ddolSize) {
                            // When trimming, mode 1 keeps the last ddolSize bytes, so a 5 byte
                            // value with 3 required keeps indices 2 to 4; other modes keep the
                            // bytes from config.offset up to index ddolSize.
                            when (modeIndex(mode)) {
                                1 -> {
                                    tlv.content =
                                        tlv.content?.let { bytes -> bytes.copyOfRange(bytes.size - ddolSize, bytes.size) }
                                }

                                else -> tlv.content = (tlv.content?.copyOfRange(config.offset, ddolSize))
                            }
                            it.value = tlv.content
                        } else it.value = tlv.content
                    } else {
                        // An empty value becomes zeros of the required length
                        tlv.content = ByteArray(ddolSize)
                        it.value = tlv.content
                    }
                }
            }
        }

        // Runs once after every entry is handled, passing control to the next step.
        context.proceed()
    }
}

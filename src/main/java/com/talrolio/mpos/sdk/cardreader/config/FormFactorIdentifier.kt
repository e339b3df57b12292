/*
 * Wraps an eight-entry ByteInfo list and exposes the four high bits of the first entry and the
 * four low bits of the last entry as read-write Boolean properties. Each getter and setter works
 * on the ByteInfo objects held in byteInfoList, so a setter changes that list's entry. Instances
 * come from a ByteInfo list, from a string parsed by ByteInfoParser, or from a byte array mapped
 * to one ByteInfo per byte. The companion's counter and cached uptime are static, so every caller
 * shares them.
 */
package com.talrolio.mpos.sdk.cardreader.config

import android.os.Process
import com.sdk.bytes.ByteInfoContainer
import com.sdk.model.ByteInfo
import com.sdk.util.ByteInfoParser

class FormFactorIdentifier(private val byteList: List<ByteInfo> = listOf()) : ByteInfoContainer(byteList, 8) {
    /**
     * Keep the index fields declared above the lookups below, because initializers run in order
     * and an earlier read would see 0.
     */
    private val byteInfoIndexTerminalTechnology = 7
    private val byteInfoIndexInitialTechnology = 0
    /**
     * Reading index 7 assumes byteInfoList already holds at least eight entries when this
     * initializer runs.
     */
    private val terminalTechnology = byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology = byteInfoList[byteInfoIndexInitialTechnology]
    companion object {
        private const val floatToIntBitsMask = 6331267

        @JvmField
        var mutableLongBitsToList = 0

        @JvmField
        var floatToIntBitsMaskInvoke = 0

        // Re-reads the process start uptime once every floatToIntBitsMask calls, otherwise returns the cached value.
        @JvmStatic
        fun cachedStartUptime(): Int {
            // Example: with the counter at 0 the remainder is 0 and the uptime is read; counts 1
            // through 6331266 return the cache, and count 6331267 reads again.
            val count = floatToIntBitsMaskInvoke
            floatToIntBitsMaskInvoke = count + 1
            if (count % floatToIntBitsMask != 0) {
                return mutableLongBitsToList
            }
            mutableLongBitsToList = Process.getStartUptimeMillis().toInt()
            return mutableLongBitsToList
        }
    }

    constructor(s: String) : this(ByteInfoParser.parse(s))
    constructor(byteList: ByteArray) : this(byteList.map { ByteInfo(it) })

    var firstByteBit8: Boolean
        get() = initialTechnology.isSet(ByteInfo.Bit.EIGHTH)
        set(value) {
            initialTechnology.set(ByteInfo.Bit.EIGHTH, value)
        }

    var firstByteBit7: Boolean
        get() = initialTechnology.isSet(ByteInfo.Bit.SEVENTH)
        set(value) {
            initialTechnology.set(ByteInfo.Bit.SEVENTH, value)
        }

    var firstByteBit6: Boolean
        get() = initialTechnology.isSet(ByteInfo.Bit.SIXTH)
        set(value) {
            initialTechnology.set(ByteInfo.Bit.SIXTH, value)
        }

    var firstByteBit5: Boolean
        get() = initialTechnology.isSet(ByteInfo.Bit.FIFTH)
        set(value) {
            initialTechnology.set(ByteInfo.Bit.FIFTH, value)
        }

    var lastByteBit4: Boolean
        get() = terminalTechnology.isSet(ByteInfo.Bit.FOURTH)
        set(value) {
            terminalTechnology.set(ByteInfo.Bit.FOURTH, value)
        }

    var lastByteBit3: Boolean
        get() = terminalTechnology.isSet(ByteInfo.Bit.THIRD)
        set(value) {
            terminalTechnology.set(ByteInfo.Bit.THIRD, value)
        }

    var lastByteBit2: Boolean
        get() = terminalTechnology.isSet(ByteInfo.Bit.SECOND)
        set(value) {
            terminalTechnology.set(ByteInfo.Bit.SECOND, value)
        }

    var lastByteBit1: Boolean
        get() = terminalTechnology.isSet(ByteInfo.Bit.FIRST)
        set(value) {
            terminalTechnology.set(ByteInfo.Bit.FIRST, value)
        }

    /**
     * Builds the new instance from the result of copy() on each entry instead of passing the same
     * list.
     */
    fun copy() = FormFactorIdentifier(
        byteInfoList.map { it.copy() }
    )
}

/*
 * Exposes five Buffer2 bytes from the inherited byteInfoList as named bit flags. The first byte
 * carries most flags, each setter there changes a single bit, and the matching getters read that
 * bit back from the same byte.
 */
package com.s.flags

import com.s.buffer.Buffer2
import com.s.model.ByteInfoStructure

class StatusFlags : ByteInfoStructure(byteCount = 5) {

    /**
     * These index values must stay declared above the buffer properties, since initializers run in
     * order and a later-declared val would still read 0.
     */
    private var firstIndex = 0

    private val indexOne = 1

    private val indexTwo = 2

    private val indexThree = 3

    private val indexFour = 4

    /**
     * Requires byteInfoList to hold Buffer2 entries at indices 0 to 4; otherwise construction
     * throws.
     */
    val first: Buffer2 = byteInfoList[this.firstIndex] as Buffer2

    val second: Buffer2 = byteInfoList[this.indexOne] as Buffer2

    val third: Buffer2 = byteInfoList[indexTwo] as Buffer2

    val fourth: Buffer2 = byteInfoList[indexThree] as Buffer2

    private val fifthBuffer: Buffer2 = byteInfoList[indexFour] as Buffer2



    /**
     * Can set or clear the bit that sent reports.
     */
    fun setEighth(value: Boolean) {
        this.first.setBit(Buffer2.Bit.EIGHTH, value)
    }

    fun setSixth() {
        this.first.setBit(Buffer2.Bit.SIXTH, true)
    }

    // Read from the first byte, written to the second.
    var fifth: Boolean
        get() = this.first.isBitSet(Buffer2.Bit.FIFTH)
        set(value) = this.second.setBit(Buffer2.Bit.FIFTH, value)

    /**
     * Can only set, never clear, the bit that verified reports.
     */
    fun setThird() {
        this.first.setBit(Buffer2.Bit.THIRD, true)
    }

    val verified: Boolean
        get() = this.first.isBitSet(Buffer2.Bit.THIRD)

    val sent: Boolean
        get() = this.first.isBitSet(Buffer2.Bit.EIGHTH)
}

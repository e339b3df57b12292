/*
 * Splits data into fixed slices: bytes 0 to 3 as header, byte 4, byte 5 as flag, bytes 6 and 7 as
 * body, and the rest as trailer. Each array slice is a copyOfRange copy held by an unsafeLazy
 * delegate, and clear wipes the source and each copy.
 */
package com.s.record

import com.s.common.Clearable
import com.s.memory.clear
import com.s.util.unsafeLazy

class ByteRecord(
    val data: ByteArray
) : Clearable {
    private val headerEndOffset = 4
    private val flagOffset = 5
    private val bodyStart = 6
    private val bodyEnd = 8

    /**
     * Data must hold at least 8 bytes, otherwise reading the body or trailer throws an index
     * error.
     */
    private val header by unsafeLazy { data.copyOfRange(0, headerEndOffset) }
    private val headerEndByte by unsafeLazy { data[headerEndOffset] }
    val flag by unsafeLazy { data[flagOffset] }
    private val body by unsafeLazy { data.copyOfRange(bodyStart, bodyEnd) }
    private val trailer by unsafeLazy { data.copyOfRange(bodyEnd, data.size) }

    fun headerBytes() = header
    fun headerEnd() = headerEndByte
    fun bodyBytes() = body
    fun trailerBytes() = trailer

    override fun clear() {
        data.clear()
        headerBytes().clear()
        bodyBytes().clear()
        trailerBytes().clear()

    }
}

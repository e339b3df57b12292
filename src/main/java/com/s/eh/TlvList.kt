/*
 * Holds an ordered list of TLV entries, parsed from raw bytes at construction or copied from
 * another list through its Tlv form. Parsed entries get only a tag and a length, never a value.
 * clear wipes each value before emptying the list.
 */
package com.s.eh

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.bytes.ByteArrayBuilder
import com.s.dx.TlvParser
import com.sdk.codec.HexCodec
import com.sdk.codec.LengthCodec
import com.s.dt.ByteSource
import com.sdk.common.Clearable

class TlvList(
    private val raw: ByteArray?
) : ByteSource, Clearable {
    var entries: MutableList<TlvEntry> = mutableListOf()

    init {
        if (!raw.isNullOrEmpty()) {
            entries.addAll(parse())
        }
    }

    /**
     * The empty array skips parsing, and entries is then replaced by copies of the other list's
     * Tlvs, each rebuilt with tag, length and content.
     */
    constructor(list: TlvList) : this(ByteArray(0)) {
        entries = list.toTlvs()
            .map(Tlv::copy)
            .map {
                TlvEntry(
                    TlvHeader(
                        it.tag,
                        it.length
                    ),
                    it.content
                )
            }
            .toMutableList()
    }

    fun findByTag(tag: String): TlvEntry? { return entries.firstOrNull { it.header.tag == tag } }

    fun toTlvs(): List<Tlv> {
        return entries.map { Tlv(it.header.tag, it.value) }
    }

    // Each item in the raw bytes is a tag followed by a single length byte; no values are read.
    private fun parse(): ArrayList<TlvEntry> {
        val res: ArrayList<TlvEntry> = ArrayList()
        var i = 0

        if (raw != null) {
            while (i < raw.size) {
                val step = if (TlvParser.hasSubsequentTagBytes(raw[i])) {
                    // A further-tag-bytes flag on the last byte ends parsing, since no tag bytes
                    // follow it.
                    if (i + 1 >= raw.size) break
                    TlvParser.subsequentTagLength(raw.copyOfRange(i + 1, raw.size)) + 1
                } else {
                    1
                }
                // Parsing stops when no byte is left for the length; e.g. a two-byte tag at i=0 in
                // three bytes gives step 2, length from raw[2], next i=3.
                if (step < 1 || step >= raw.size - i) break
                var j = i + step
                val tag = raw.copyOfRange(i, j)
                val lengthInfo = LengthCodec.decode(raw[j])
                val header = TlvHeader(HexCodec.encode(tag), lengthInfo)
                val entry = TlvEntry(header)
                res.add(entry)
                j += 1
                i = j
            }
        }

        return res
    }

    fun forEachEntry(function: (TlvEntry) -> Unit) {
        for (i in entries) {
            function(i)
        }
    }

    override fun clear() {
        entries.forEach(TlvEntry::clear)
        entries.clear()
    }

    override fun toByteArray(): ByteArray {
        return ByteArrayBuilder().run {
            entries.forEach {
                this.append(
                    it.value
                )
            }
            this.build()
        }
    }

    /**
     * A null value adds nothing to the string.
     */
    override fun toString(): String = entries.joinToString("") { HexCodec.encode(it.value ?: byteArrayOf()) }
}

/*
 * Base for parsers that pass a nested part of their input to an optional child parser and look up
 * TLVs by tag.
 */
package com.gardatia.parser

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

internal abstract class DelegatingParser<RESULT, CHILD_RESULT>(
    private val delegate: Parser<CHILD_RESULT>? = null
) : Parser<RESULT> {

    companion object {

        @JvmStatic
        fun findTlv(tlvs: List<Tlv>, tag: String): Tlv {
            // A missing tag yields a Tlv built from the tag alone, so callers never get null.
            val tlv = tlvs.firstOrNull { tlv -> tlv.tag == tag } ?: Tlv(tag)
            return tlv
        }
    }

    fun parseDelegated(src: ByteArray): CHILD_RESULT? = delegate?.parse(src)
}

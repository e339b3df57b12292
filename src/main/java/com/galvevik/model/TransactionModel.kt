package com.galvevik.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Lookups return the first TLV whose tag matches, so a duplicate tag later in the list is never
 * seen.
 */
data class TransactionModel(private val data: ProcessingData, private val tlvs: List<Tlv>) {

	val terminal = data.Terminal()

	// Falls back to a TLV holding only the tag when none matches
	fun findTlv(tag: String): Tlv =
		tlvs.find { it.tag == tag } ?: Tlv(tag)
}

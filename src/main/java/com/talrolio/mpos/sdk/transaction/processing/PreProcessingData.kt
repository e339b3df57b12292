/*
 * Bundles transaction data and an item list with a mutable indicator list that callers fill after
 * construction. Equality and hashing cover all three fields, so adding indicators changes the hash
 * code.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.transaction.TransactionData

import java.util.ArrayList

class PreProcessingData (
	@JvmField val transactionData: TransactionData,
	@JvmField val items: List<*>,
	) {
	@JvmField
	val preProcessingIndicators: ArrayList<Any?> = ArrayList()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as PreProcessingData

		if (transactionData != other.transactionData) return false
		if (items != other.items) return false
		if (preProcessingIndicators != other.preProcessingIndicators) return false

		return true
	}

	override fun hashCode(): Int {
		var result = transactionData.hashCode()
		result = 31 * result + items.hashCode()
		result = 31 * result + preProcessingIndicators.hashCode()
		return result
	}

	/**
	 * Output keeps the default class-and-hash identity string and then lists only the indicators,
	 * not the transaction data or items.
	 */
	override fun toString(): String {
		return "${super.toString()}\n" +
				"preProcessingIndicators=${preProcessingIndicators.toString()}"
	}
}

/*
 * Keeps the card responses read for one read-record parameter and lets callers iterate over them.
 * Equality and hashing use only that parameter, so two lists holding different records still
 * compare equal.
 */
package com.s.cx

import com.s.ah.CardResponse
import com.s.dt.Clearable

class ApplicationFileLocatorList(val readRecordParameter: ReadRecordParameter) : Clearable, Iterable<CardResponse> {

    val records: MutableList<CardResponse> = mutableListOf()

    override fun iterator(): Iterator<CardResponse> {
        return records.iterator()
    }

    override fun clear() {
        // Each response is cleared first, then the list drops its references and is left empty.
        records.forEach { it.clear() }
        records.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationFileLocatorList) return false
        if (readRecordParameter != other.readRecordParameter) return false

        return true
    }

    override fun hashCode(): Int {
        return readRecordParameter.hashCode()
    }

    override fun toString(): String {
        return "ApplicationFileLocator(readRecordParameter=$readRecordParameter)"
    }
}

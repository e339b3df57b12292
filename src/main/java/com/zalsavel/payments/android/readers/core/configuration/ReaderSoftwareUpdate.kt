/*
 * Converts the reader software update status to and from an integer code, where -1 is Unknown and
 * 0 to 2 rise from UpToDate to Necessary.
 */
package com.zalsavel.payments.android.readers.core.configuration

enum class ReaderSoftwareUpdate(private val value: Int) {
    Unknown(-1),

    UpToDate(0),

    Available(1),

    Necessary(2);


    fun serialize(): Int {
        return value
    }

    companion object {
        @JvmStatic
        fun deserialize(value: Int): ReaderSoftwareUpdate {
            for (i in ReaderSoftwareUpdate.values().indices) {
                if (ReaderSoftwareUpdate.values()[i].value == value) {
                    return ReaderSoftwareUpdate.values()[i]
                }
            }
            // Codes outside -1 to 2 have no constant and end here.
            throw AssertionError("Unknown ReaderSoftwareUpdate value $value")
        }
    }
}

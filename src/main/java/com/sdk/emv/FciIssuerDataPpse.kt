/*
 * Wraps an optional list of DirectoryEntry objects; clear() wipes each entry and then sets the
 * list reference to null.
 */
package com.sdk.emv

import com.sdk.data.Clearable

data class FciIssuerDataPpse(var directoryEntries: List<DirectoryEntry>?) : Clearable {
    @Suppress("unused")
    private constructor() : this(null)

    override fun clear() {
        directoryEntries?.forEach {
            it.clear()
        }
        directoryEntries = null
    }

}

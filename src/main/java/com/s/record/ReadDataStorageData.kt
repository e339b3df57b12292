/*
 * Pairs the supported container ids with a PdolUpdate, giving equality, hashing and a string form
 * over both. Its companion keeps a cached process uid and a call counter in shared mutable fields.
 */
package com.s.record

import android.os.Process
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate

class ReadDataStorageData(
    val supportedContainerIds: ContainerIdList,
    private val pdolUpdate: PdolUpdate,
) {

    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var cachedUid = 0

        // Re-reads the process uid once every 9283368 calls and returns the cached value otherwise.
        @JvmStatic
        fun uid(): Int {
            // callCount starts at 0, so the first call refreshes, calls 2 through 9283368 reuse
            // the cache, and call 9283369 refreshes again.
            val shouldRefresh = (callCount++ % 9283368) == 0
            if (shouldRefresh) {
                cachedUid = Process.myUid()
            }
            return cachedUid
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadDataStorageData) return false

        // ContainerIdList does not override equals, so this compares the two lists by identity.
        if (supportedContainerIds != other.supportedContainerIds) return false
        if (pdolUpdate != other.pdolUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = supportedContainerIds.hashCode()
        // The 31 multiplier folds both fields into one hash and matches the fields that equals
        // compares.
        result = 31 * result + pdolUpdate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReadDataStorageData(supportedContainerIds=$supportedContainerIds, pdolUpdate=$pdolUpdate)"
    }
}

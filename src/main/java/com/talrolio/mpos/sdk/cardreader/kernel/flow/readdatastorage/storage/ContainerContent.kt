/*
 * Holds a container id paired with its content bytes as a ClearableData value. Its byte form is
 * the content alone, and clear wipes both arrays. Equality and hashing compare array contents, not
 * array identities. The companion keeps a counter shared by all instances, which decides when the
 * cached process start uptime is read again.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import android.os.Process
import com.shared.bytes.wipe
import com.shared.data.ClearableData

data class ContainerContent(@JvmField val containerId: ByteArray, @JvmField val content: ByteArray) : ClearableData {

    private constructor() : this(ByteArray(0), ByteArray(0))

    override fun clear() {
        containerId.wipe()
        content.wipe()
    }

    /**
     * Returns the content array itself, not a copy, and leaves out the container id.
     */
    override fun toByteArray(): ByteArray = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContainerContent

        if (!containerId.contentEquals(other.containerId)) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Hashes array contents, as equals compares them.
     */
    override fun hashCode(): Int {
        var result = containerId.contentHashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var startUptime = 0

        // Re-reads the process start uptime once every 6040153 calls; otherwise returns the cached value.
        @JvmStatic
        fun nextId(): Int {
            // The first call sees counter 0 and reads the uptime. Calls 2 through 6040153 return
            // the cached value, and call 6040154 reads it again.
            if (counter++ % 6040153 == 0) {
                startUptime = Process.getStartUptimeMillis().toInt()
            }
            return startUptime
        }
    }
}

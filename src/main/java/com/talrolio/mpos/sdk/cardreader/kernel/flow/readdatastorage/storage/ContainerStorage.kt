/*
 * Collects ContainerContent entries in the order they are added. It hands them out either as a
 * copied list or as one concatenated byte array.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.shared.bytes.ByteBuilder
import com.s.dt.ByteSource
import com.s.dv.LazyFactory

internal class ContainerStorage() : ListStorage, ByteSource {

    @JvmField
    val lazyDelegate = LazyFactory.create { ContainerStorage::class.java.simpleName }
    @JvmField
    val contents = ArrayList<ContainerContent>()

    /**
     * Returns a new list, so callers cannot change the stored list, but the entries themselves are
     * shared.
     */
    override fun copyContents(): List<ContainerContent> = ArrayList(contents)

    override fun add(content: ContainerContent) {
        // Duplicates are kept, and the order of addition is the order of output.
        contents.add(content)
    }

    // Concatenates the stored contents; container ids are not written.
    override fun toByteArray(): ByteArray {
        val builder = ByteBuilder()
        for (content in contents) {
            builder.append(content.content)
        }
        return builder.build()
    }
}

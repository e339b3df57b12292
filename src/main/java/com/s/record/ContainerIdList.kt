/*
 * Holds container ids as byte arrays; toString renders each id with toHex and joins them with
 * commas.
 */
package com.s.record

import com.s.util.toHex

class ContainerIdList(val records: List<ContainerId>) {

    override fun toString(): String = records.joinToString()

    class ContainerId(
    val bytes: ByteArray) {
        override fun toString(): String = bytes.toHex()
    }

}

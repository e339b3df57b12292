/*
 * Represents a transfer endpoint reply as either endpoint info with three nullable byte arrays or
 * a status-only result. Both override equals, hashCode and toString, because arrays otherwise
 * compare by identity, so their contents are compared instead.
 */
package com.fenvevo.reader.core.pinplus.model.transferEndpoint

import coil.util.DrawableUtils

internal sealed class TransferEndpointResult {

    class TransferEndpointInfo(
        val endpointId: ByteArray?,
        val status: ByteArray?,
        val endpointInfo: ByteArray?
    ) : TransferEndpointResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransferEndpointInfo) return false
            // contentEquals on nullable arrays treats two nulls as equal and a null against a
            // non-null array as unequal.
            if (!endpointId.contentEquals(other.endpointId)) return false
            if (!status.contentEquals(other.status)) return false
            if (!endpointInfo.contentEquals(other.endpointInfo)) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode gives 0 for a null array, and each later field folds in as 31 *
            // result + hash, covering the same three fields that equals checks.
            var result = endpointId.contentHashCode()
            result = 31 * result + status.contentHashCode()
            result = 31 * result + endpointInfo.contentHashCode()
            return result
        }

        override fun toString(): String =
            "TransferEndpointInfo(" +
                "endpointId = ${DrawableUtils.`bsToString$1`(endpointId)}, " +
                "status =${DrawableUtils.`bsToString$1`(status)}, " +
                "endpointInfo = ${DrawableUtils.`bsToString$1`(endpointInfo)}" +
                ")"
    }

    class NoEndpointInfo(
        val status: ByteArray
    ) : TransferEndpointResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoEndpointInfo) return false
            if (!status.contentEquals(other.status)) return false

            return true
        }

        override fun hashCode(): Int {
            return status.contentHashCode()
        }

        /**
         * contentToString prints the status bytes as a signed decimal list, for example [1, -1].
         */
        override fun toString(): String = "NoEndpointInfo(status=${status.contentToString()})"
    }
}

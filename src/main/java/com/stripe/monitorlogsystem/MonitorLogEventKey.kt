/*
 * Keys that group monitor log events, with one subclass each for uploads, per-record size, drops
 * and database file size. As data classes, two keys with equal fields are equal and hash alike, so
 * they can serve as map keys.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode

/**
 * Data class keys identifying monitor log events.
 * Using data classes gives value-based equals/hashCode.
 *
 * Note: All properties are private.
 */
sealed class MonitorLogEventKey {
    /**
     * A null statusCode makes a key of its own, distinct from any real status code.
     */
    data class UploadKey(
        private val loggingFramework: LoggingFramework,
        private val protobufType: ProtobufType,
        private val outcome: Outcome,
        private val statusCode: StatusCode?,
    ) : MonitorLogEventKey()

    data class SizeOnDiskKey(
        private val loggingFramework: LoggingFramework,
        private val protobufType: ProtobufType,
        private val sizeOnDisk: SizeOnDisk,
    ) : MonitorLogEventKey()

    data class DropKey(
        private val loggingFramework: LoggingFramework,
        private val protobufType: ProtobufType,
        private val dropReason: DropReason,
    ) : MonitorLogEventKey()

    data class DatabaseFileSizeKey(
        private val loggingFramework: LoggingFramework,
        private val sizeOnDisk: SizeOnDisk,
    ) : MonitorLogEventKey()
}

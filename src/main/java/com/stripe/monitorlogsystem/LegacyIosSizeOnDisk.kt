/*
 * Sorts a byte count into one of seven size buckets, with an extra 32–50 MiB range that still
 * counts as valid; isValidSize rejects only negative sizes and 50 MiB or more.
 */
package com.stripe.monitorlogsystem

enum class LegacyIosSizeOnDisk : SizeOnDisk {
    LESS_THAN_ZERO,
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_THIRTY_TWO_MB,
    THIRTY_TWO_MB_TO_FIFTY_MB,
    OVER_FIFTY_MB,
    ;

    companion object {
        fun fromBytes(sizeInBytes: Long): LegacyIosSizeOnDisk = when {
            sizeInBytes < 0 -> LESS_THAN_ZERO
            sizeInBytes < 100 * 1024L -> ZERO_TO_HUNDRED_KB
            sizeInBytes < 1024 * 1024L -> HUNDRED_KB_TO_ONE_MB
            sizeInBytes < 5 * 1024 * 1024L -> ONE_MB_TO_FIVE_MB
            sizeInBytes < 32 * 1024 * 1024L -> FIVE_MB_TO_THIRTY_TWO_MB
            // Checks run in rising order, so this branch only sees 33554432 to 52428799 bytes, and
            // 52428800 bytes or more goes to OVER_FIFTY_MB.
            sizeInBytes < 50 * 1024 * 1024L -> THIRTY_TWO_MB_TO_FIFTY_MB
            else -> OVER_FIFTY_MB
        }
    }

    fun isValidSize(): Boolean = when (this) {
        LESS_THAN_ZERO, OVER_FIFTY_MB -> false
        ZERO_TO_HUNDRED_KB,
        HUNDRED_KB_TO_ONE_MB,
        ONE_MB_TO_FIVE_MB,
        FIVE_MB_TO_THIRTY_TWO_MB,
        THIRTY_TWO_MB_TO_FIFTY_MB,
        -> true
    }
}

/*
 * Sorts a byte count into one of six size buckets and says whether that bucket is acceptable:
 * fromBytes picks the bucket, then isValidSize rejects negative sizes and anything from 32 MiB up.
 */
package com.stripe.monitorlogsystem

enum class KmpSizeOnDisk : SizeOnDisk {
    LESS_THAN_ZERO,
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_THIRTY_TWO_MB,
    OVER_THIRTY_TWO_MB,
    ;

    companion object {
        fun fromBytes(sizeInBytes: Long): KmpSizeOnDisk = when {
            sizeInBytes < 0 -> LESS_THAN_ZERO
            // The bounds are exclusive, so exactly 102400 bytes falls through to
            // HUNDRED_KB_TO_ONE_MB.
            sizeInBytes < 100 * 1024L -> ZERO_TO_HUNDRED_KB
            sizeInBytes < 1024 * 1024L -> HUNDRED_KB_TO_ONE_MB
            sizeInBytes < 5 * 1024 * 1024L -> ONE_MB_TO_FIVE_MB
            sizeInBytes < 32 * 1024 * 1024L -> FIVE_MB_TO_THIRTY_TWO_MB
            else -> OVER_THIRTY_TWO_MB
        }
    }

    fun isValidSize(): Boolean = when (this) {
        LESS_THAN_ZERO, OVER_THIRTY_TWO_MB -> false
        ZERO_TO_HUNDRED_KB,
        HUNDRED_KB_TO_ONE_MB,
        ONE_MB_TO_FIVE_MB,
        FIVE_MB_TO_THIRTY_TWO_MB,
        -> true
    }
}

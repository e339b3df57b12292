/*
 * Buckets a database file size in bytes into megabyte ranges through fromBytes, and isValidSize
 * marks which buckets count as a usable measured size.
 */
package com.stripe.monitorlogsystem

internal enum class KmpDatabaseFileSizeOnDisk : SizeOnDisk {
    UNRESOLVABLE,
    ZERO_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_TEN_MB,
    TEN_MB_TO_TWENTY_MB,
    TWENTY_MB_TO_FIFTY_MB,
    FIFTY_MB_TO_HUNDRED_MB,
    HUNDRED_MB_TO_TWO_HUNDRED_MB,
    TWO_HUNDRED_MB_TO_THREE_HUNDRED_MB,
    OVER_THREE_HUNDRED_MB;

    /**
     * False for a negative byte count and for anything of 300 MB or more; every bounded bucket in
     * between is true.
     */
    val isValidSize: Boolean
        get() = when (this) {
            UNRESOLVABLE -> false
            ZERO_TO_ONE_MB -> true
            ONE_MB_TO_FIVE_MB -> true
            FIVE_MB_TO_TEN_MB -> true
            TEN_MB_TO_TWENTY_MB -> true
            TWENTY_MB_TO_FIFTY_MB -> true
            FIFTY_MB_TO_HUNDRED_MB -> true
            HUNDRED_MB_TO_TWO_HUNDRED_MB -> true
            TWO_HUNDRED_MB_TO_THREE_HUNDRED_MB -> true
            OVER_THREE_HUNDRED_MB -> false
        }

    companion object {
        // 1MB in bytes
        private const val MEGABYTE: Long = 1024 * 1024

        /**
         * Checks run in order with exclusive upper bounds, so exactly 1,048,576 bytes and
         * 3,145,728 bytes (3 MB) both give ONE_MB_TO_FIVE_MB, and any negative input gives
         * UNRESOLVABLE.
         */
        fun fromBytes(sizeInBytes: Long): KmpDatabaseFileSizeOnDisk {
            @Suppress("MagicNumber")
            return when {
                sizeInBytes < 0 -> UNRESOLVABLE
                sizeInBytes < (1 * MEGABYTE) -> ZERO_TO_ONE_MB // 0-1MB
                sizeInBytes < (5 * MEGABYTE) -> ONE_MB_TO_FIVE_MB // 1-5MB
                sizeInBytes < (10 * MEGABYTE) -> FIVE_MB_TO_TEN_MB // 5-10MB
                sizeInBytes < (20 * MEGABYTE) -> TEN_MB_TO_TWENTY_MB // 10-20MB
                sizeInBytes < (50 * MEGABYTE) -> TWENTY_MB_TO_FIFTY_MB // 20-50MB
                sizeInBytes < (100 * MEGABYTE) -> FIFTY_MB_TO_HUNDRED_MB // 50-100MB
                sizeInBytes < (200 * MEGABYTE) -> HUNDRED_MB_TO_TWO_HUNDRED_MB // 100-200MB
                sizeInBytes < (300 * MEGABYTE) -> TWO_HUNDRED_MB_TO_THREE_HUNDRED_MB // 200-300MB
                else -> OVER_THREE_HUNDRED_MB // >300MB
            }
        }
    }
}

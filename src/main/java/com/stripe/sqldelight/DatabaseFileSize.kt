package com.stripe.sqldelight

/**
 * Either measured byte counts for the database and its side files, or a reason string when
 * measuring threw.
 */
sealed class DatabaseFileSize {
    /**
     * @param mainFileBytes Size of the main database file in bytes.
     * @param journalBytes Size of the rollback journal file in bytes. If database is in WAL mode, this journal does not exist or is 0
     * @param walBytes Size of the WAL file in bytes (if it exists). If database is not in WAL mode, this file does not exist or is 0.
     * @param shmBytes Size of the shared memory file in bytes (if it exists)
     */
    data class Measured(
        val mainFileBytes: Long,
        val journalBytes: Long,
        val walBytes: Long,
        val shmBytes: Long,
    ) : DatabaseFileSize()

    /**
     * Produced when reading sizes throws; the reason carries the exception message, which may read
     * "null".
     */
    data class Unresolvable(
        val reason: String,
    ) : DatabaseFileSize()
}

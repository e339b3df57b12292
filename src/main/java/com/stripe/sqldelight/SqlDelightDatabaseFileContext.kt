package com.stripe.sqldelight

/**
 *   Gives access to database files, so their sizes can be read and they can be deleted.
 */
interface SqlDelightDatabaseFileContext : SqlDelightDatabaseDirectoryProvider {
    /**
     * Retrieves file size of provided database file, its journal, write ahead log, and shared memory file size if present.
     */
    fun getDatabaseFileSize(fileName: String): DatabaseFileSize

    /**
     * Deletes db along with its journal, write ahead log, and shared memory files.
     * Should usually be used as a last resort.
     *
     * You should always pass a database filename in here (with  `.db` or `.sqlite` as the suffix) not the absolute path.
     */
    fun deleteDatabaseFile(fileName: String)
}

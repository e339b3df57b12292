/*
 * Answers file-size and delete requests for a named database through an Android Context. Sizes are
 * read from the resolved database path and its -journal, -wal and -shm siblings. Any exception
 * while measuring becomes an Unresolvable result that carries the exception message.
 */
package com.stripe.sqldelight

import android.content.Context
import java.io.File

class DefaultSqlDelightDatabaseFileContext(
    private val context: Context,
) : SqlDelightDatabaseFileContext {
    override fun deleteDatabaseFile(fileName: String) {
        context.deleteDatabase(fileName)
    }

    override fun getDatabaseFileSize(fileName: String): DatabaseFileSize =
        try {
            val databaseFile = context.getDatabasePath(fileName)
            val mainFileSize = databaseFile.sizeOrZero()
            // Each sibling path appends a suffix to the full main path, so app.db is paired with
            // app.db-journal.
            val journalFileSize = databaseFile.path.plus("-journal").asFile().sizeOrZero()
            val walFileSize = databaseFile.path.plus("-wal").asFile().sizeOrZero()
            val shmFileSize = databaseFile.path.plus("-shm").asFile().sizeOrZero()
            DatabaseFileSize.Measured(
                mainFileBytes = mainFileSize,
                journalBytes = journalFileSize,
                walBytes = walFileSize,
                shmBytes = shmFileSize,
            )
        } catch (t: Throwable) {
            DatabaseFileSize.Unresolvable("Failed to read database file size: ${t.message}")
        }

    private fun String.asFile(): File = File(this)

    /**
     * A missing file counts as 0 bytes rather than an error.
     */
    private fun File.sizeOrZero(): Long = if (this.exists()) this.length() else 0
}

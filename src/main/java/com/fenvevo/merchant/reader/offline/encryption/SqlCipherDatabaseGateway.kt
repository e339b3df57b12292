package com.fenvevo.merchant.reader.offline.encryption

import java.io.File

/**
 * Narrow SQLCipher native-layer operations for offline DB-key maintenance.
 */
interface SqlCipherDatabaseGateway {
    /**
     * @return `true` if the database file can successfully be opened with [key].
     */
    fun canOpen(file: File, key: ByteArray): Boolean

    /**
     * Rekeys the database at [file] from [fromKey] to [toKey].
     * The old data need to be preserved in the database during the rekey process.
     */
    fun rekey(file: File, fromKey: ByteArray, toKey: ByteArray)
}

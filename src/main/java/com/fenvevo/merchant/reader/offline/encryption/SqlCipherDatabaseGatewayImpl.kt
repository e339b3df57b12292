/*
 * Implements the gateway with SQLCipher: an open-and-read probe to test whether a key works, and
 * an in-place key change for rekeying.
 */
package com.fenvevo.merchant.reader.offline.encryption

import com.fenvevo.android.logging.Log

import java.io.File

import javax.inject.Inject

import net.zetetic.database.sqlcipher.SQLiteDatabase

class SqlCipherDatabaseGatewayImpl @Inject constructor() : SqlCipherDatabaseGateway {

    override fun canOpen(file: File, key: ByteArray): Boolean {
        return try {
            // The query forces an actual read, so a wrong key fails here rather than later. Any
            // exception, including one from a missing or corrupt file, yields false.
            SQLiteDatabase.openDatabase(
                SQLiteDatabase.OPEN_READONLY,
                file.absolutePath,
                null,
                null,
                null,
                key,
            ).use { database ->
                database.rawQuery("SELECT count(*) FROM sqlite_master").use { it.moveToFirst() }
            }
            true
        } catch (e: Exception) {
            Log.d("SqlCipherDatabaseGateway.canOpen returned false: ${e.message}")
            false
        }
    }

    /**
     * The file is opened read-write with fromKey and re-encrypted under toKey. Failures propagate
     * to the caller, and use closes the database either way.
     */
    override fun rekey(file: File, fromKey: ByteArray, toKey: ByteArray) {
        // Opens the database with the old key and changes its key in place.
        SQLiteDatabase.openDatabase(
            SQLiteDatabase.OPEN_READWRITE,
            file.absolutePath,
            null,
            null,
            null,
            fromKey,
        ).use { it.changePassword(toKey) }
    }
}

package com.fenvevo.merchant.reader.offline.encryption

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A SQLCipher open helper factory that wipes the caller's decryption key array from memory once the helper has been created.
 */
class WipeAfterUseSupportFactory(private val decryptedKey: ByteArray) :
    SupportOpenHelperFactory(decryptedKey.copyOf()) {
    /**
     * The key is zeroed only after the parent helper is built. The superclass holds its own copy,
     * which the helper still needs when it opens the database lazily.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val helper = super.create(configuration)
        // Clears only the caller's array; the copy held by the superclass stays intact.
        decryptedKey.fill(0)
        return helper
    }
}

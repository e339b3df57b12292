package com.fenvevo.merchant.reader.offline.encryption

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A SQLCipher open helper factory that wipes the decryption key from memory once the helper has been created.
 */
class WipeAfterUseSupportFactory(private val decryptedKey: ByteArray) :
    SupportOpenHelperFactory(decryptedKey) {
    /**
     * The key is zeroed only after the parent helper is built, so a helper created a second time
     * from this factory receives an all-zero key.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val helper = super.create(configuration)
        // The array is shared with the superclass, so this fill also clears the key held there.
        decryptedKey.fill(0)
        return helper
    }
}

/*
 * Supplies the SQLCipher open-helper factory for the offline database, using a random passphrase
 * that is stored wrapped by a keystore key. Construction runs initialize, which creates the
 * keystore key if absent and writes fresh wrapped key material when either stored string is
 * missing or empty. getSupportFactory unwraps the passphrase on each call. If unwrapping fails,
 * the key material and database are reset once and unwrapping is retried, and a second failure is
 * thrown to the caller.
 */
package com.fenvevo.merchant.reader.offline.encryption

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineObservabilityContract
import com.fenvevo.contract.offline.OfflineObservabilityEvent
import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract

import dagger.hilt.android.qualifiers.ApplicationContext

import java.security.GeneralSecurityException

import javax.inject.Inject
import javax.inject.Singleton

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Singleton
class SqlCipherKeyManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDataStore: OfflineLocalDataStoreContract,
    private val keyStoreManager: KeyStoreManager,
    private val offlineObservabilityContract: OfflineObservabilityContract,
) {

    /**
     * Runs once per instance; since the class is scoped as a singleton, key material exists before
     * any factory is requested.
     */
    init {
        initialize()
    }

    private fun buildSupportFactory(
        recoveryAttempted: Boolean,
    ): SupportOpenHelperFactory {
        val passphrase = try {
            getDecryptedKey()
        } catch (e: GeneralSecurityException) {
            // IllegalArgumentException covers stored strings that are not valid Base64. Both
            // catches route to the same one-time recovery.
            return recoverFromDecryptFailure(e, recoveryAttempted)
        } catch (e: IllegalArgumentException) {
            return recoverFromDecryptFailure(e, recoveryAttempted)
        }

        return SupportOpenHelperFactory(passphrase)
    }

    private fun clearIncompleteEncryptedKeyMaterial() {
        val hasEncryptedKey = localDataStore.contains(ENCRYPTED_KEY)
        val hasEncryptionIv = localDataStore.contains(ENCRYPTION_IV)

        // For example, a stored key with no IV causes both entries to be removed, so no stale half
        // survives before the new pair is written.
        if (hasEncryptedKey || hasEncryptionIv) {
            localDataStore.remove(ENCRYPTED_KEY, ENCRYPTION_IV)
        }
    }

    private fun generateAndEncryptSqlCipherKey() {
        Log.d("generateAndEncryptSqlCipherKey")
        val encryptedKeyData = keyStoreManager.generateEncryptedKey(
            keyAlias = KEYSTORE_KEY_ALIAS,
        )
        localDataStore.putString(ENCRYPTED_KEY, encryptedKeyData.encryptedKey)
        localDataStore.putString(ENCRYPTION_IV, encryptedKeyData.iv)
    }

    private fun generateKeystoreKeyIfNeeded() {
        Log.d("generateKeystoreKeyIfNeeded")
        if (!keyStoreManager.isKeyAvailable(keyAlias = KEYSTORE_KEY_ALIAS)) {
            Log.d("generateKeystoreKeyIfNeeded - key not available")
            keyStoreManager.generateKeyStoreKey(KEYSTORE_KEY_ALIAS)
        }
    }

    private fun initialize() {
        Log.d( "initialize SqlCipherKeyManager")
        generateKeystoreKeyIfNeeded()

        // If a keystore key was created just above, any older stored material can no longer be
        // unwrapped; that case reaches recovery on the first getSupportFactory call.
        if (shouldGenerateEncryptedKeyMaterial()) {
            clearIncompleteEncryptedKeyMaterial()
            generateAndEncryptSqlCipherKey()
        }
    }

    private fun recoverFromDecryptFailure(
        error: Exception,
        recoveryAttempted: Boolean,
    ): SupportOpenHelperFactory {
        // A second failure after a reset is rethrown, which limits the retry to a single round.
        if (recoveryAttempted) {
            throw error
        }

        Log.e(
            "SQLCipher key unwrap failed; resetting key material and encrypted database",
            error,
        )
        recoverSqlCipherKeyMaterial(error)
        return buildSupportFactory(recoveryAttempted = true)
    }

    private fun recoverSqlCipherKeyMaterial(recoveryCause: Throwable) {
        offlineObservabilityContract.trackSqlCipherKeyMaterialRecovery(
            OfflineObservabilityEvent.SqlCipherKeyMaterialRecoveryFailure(
                recoveryCause = recoveryCause,
            ),
        )
        // Order matters: the old wrapped key and the keystore entry are dropped, and the database
        // encrypted under the lost passphrase is deleted. A new keystore key and a new wrapped
        // passphrase are then created, so pending offline data is lost.
        localDataStore.remove(ENCRYPTED_KEY, ENCRYPTION_IV)
        keyStoreManager.deleteKeyStoreEntry(KEYSTORE_KEY_ALIAS)
        context.deleteDatabase(DATABASE_NAME)
        generateKeystoreKeyIfNeeded()
        generateAndEncryptSqlCipherKey()
    }

    private fun shouldGenerateEncryptedKeyMaterial(): Boolean {
        val encryptedKey = localDataStore.getString(ENCRYPTED_KEY, null)
        val encryptionIv = localDataStore.getString(ENCRYPTION_IV, null)
        return encryptedKey.isNullOrEmpty() || encryptionIv.isNullOrEmpty()
    }

    @VisibleForTesting
    internal fun getDecryptedKey(): ByteArray {
        // Called both by buildSupportFactory and by the rekey migration, which defers its work
        // without marking completion when this throws.
        val encryptedKey = localDataStore.getString(ENCRYPTED_KEY, null).orEmpty()
        val iv = localDataStore.getString(ENCRYPTION_IV, null).orEmpty()
        return keyStoreManager.getDecryptedSqlCipherKey(KEYSTORE_KEY_ALIAS, encryptedKey, iv)
    }

    fun getSupportFactory(): SupportOpenHelperFactory {
        return buildSupportFactory(recoveryAttempted = false)
    }

    // None of these may change. We cannot migrate the DB keys once we ship to production.
    internal companion object {
        /**
         * The rekey migration also uses this name to locate and delete the same database file.
         */
        const val DATABASE_NAME = "offline-transaction-db-encrypted"
        const val ENCRYPTED_KEY = "encrypted_key"
        const val ENCRYPTION_IV = "encryption_iv"
        const val KEYSTORE_KEY_ALIAS = "sqlcipher_keystore_key"
    }
}

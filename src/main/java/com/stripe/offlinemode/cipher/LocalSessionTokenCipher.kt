/*
 * Specialises BaseOfflineCipher for local session tokens, which is built from the supplied Cipher
 * and Key. This class supplies only the token-specific mapping between the proto message and its
 * storage entity. Identifying fields stay in the entity in clear, next to the encrypted payload
 * and its IV.
 */
package com.stripe.offlinemode.cipher

import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.proto.model.offline_mode.LocalSessionToken
import java.security.Key
import java.time.Instant
import javax.crypto.Cipher

internal class LocalSessionTokenCipher(
    cipher: Cipher,
    key: Key
) : BaseOfflineCipher<LocalSessionToken, LocalSessionTokenEntity>(
    cipher = cipher,
    key = key
) {

    /**
     * Pairs each clear entity column with the matching message field. The created Instant becomes
     * epoch milliseconds so both values in the pair use the message's unit.
     */
    override fun getCommonFields(
        entity: LocalSessionTokenEntity,
        message: LocalSessionToken
    ): List<Pair<Any, Any>> {
        return listOf(
            entity.id to message.id,
            entity.accountId to message.account_id,
            entity.serialNumber to message.serial_number,
            entity.deviceType to message.device_type,
            entity.created.toEpochMilli() to message.created_at
        )
    }

    /**
     * Only the ciphertext and IV come from encryption; every other column is copied from the
     * message. For example, a created_at of 1500 becomes an Instant 1.5 seconds after the epoch.
     */
    override fun buildEncryptedEntity(
        message: LocalSessionToken,
        encryptedData: ByteArray,
        encryptionIV: ByteArray
    ): LocalSessionTokenEntity {
        return LocalSessionTokenEntity(
            id = message.id,
            encryptedData = encryptedData,
            encryptionIV = encryptionIV,
            accountId = message.account_id,
            serialNumber = message.serial_number,
            deviceType = message.device_type,
            created = Instant.ofEpochMilli(message.created_at)
        )
    }

    /**
     * Fixed label naming this entity type to the base cipher.
     */
    override val entityName: String
        get() = "local_session_token"

    /**
     * The decoded message takes the supplied id through copy, so the result carries that id
     * whatever id was inside the encoded bytes.
     */
    override fun decode(
        encoded: ByteArray,
        id: Long
    ): LocalSessionToken = LocalSessionToken.ADAPTER.decode(encoded).copy(id = id)
}

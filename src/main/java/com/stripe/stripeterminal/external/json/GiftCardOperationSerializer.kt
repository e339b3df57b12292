/*
 * Converts a GiftCardOperation to and from a JSON object, and works only with the kotlinx Json
 * format because both directions cast to JsonDecoder or JsonEncoder and throw otherwise. Decoding
 * reads each field through small helpers that try several keys in turn, so both snake_case and
 * camelCase names are accepted. The balance sits inside an object named after the operation type,
 * so the type must be parsed before the balance can be found. Serializing writes that same
 * nesting.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.GiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardStatus
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.putJsonObject

/**
 * Serializes [GiftCardOperation] to/from JSON.
 */
object GiftCardOperationSerializer : KSerializer<GiftCardOperation> {

    /**
     * The descriptor lists the flat fields but not the nested balance object, because both
     * directions read and write whole JsonElements instead of going element by element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("GiftCardOperation") {
        element<String>("id")
        element<String>("gift_card")
        element<Boolean>("livemode")
        element<Long>("created")
        element<Long?>("completed_at")
        element<String?>("on_behalf_of")
        element<String>("status")
        element<String>("type")
        element<String?>("failure_code")
    }

    override fun deserialize(decoder: Decoder): GiftCardOperation {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        val json = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected GiftCardOperation to be a JsonObject")

        // id, gift_card and type are the only required fields. If one is missing, or type is not
        // one of the four known strings, a SerializationException is thrown.
        val id = json.stringValue("id")
            ?: throw SerializationException("GiftCardOperation.id is required")
        val giftCardId = json.stringValue("gift_card", "giftCard")
            ?: throw SerializationException("GiftCardOperation.gift_card is required")
        val type = json.stringValue("type")?.toGiftCardOperationTypeOrNull()
            ?: throw SerializationException("GiftCardOperation.type is required")

        // Looks first under the key named by the type, then falls back to a top-level "balance"
        // object. For example,
        // {"type":"reload","reload":{"balance":{"amount":500,"currency":"usd"}}} gives Amount(500,
        // "usd").
        val confirmationMethod = json.firstJsonObject(type.jsonValue, "balance")
        val balance = confirmationMethod.balanceValue()

        // Optional fields take defaults when missing: livemode becomes false and created becomes
        // 0, and a status that is absent or unrecognized becomes FAILED.
        return GiftCardOperation(
            id = id,
            giftCardId = giftCardId,
            livemode = json.booleanValue("livemode") ?: false,
            created = json.longValue("created") ?: 0L,
            completedAt = json.longValue("completed_at", "completedAt"),
            onBehalfOf = json.stringValue("on_behalf_of", "onBehalfOf"),
            status = json.stringValue("status")?.toGiftCardStatusOrNull() ?: GiftCardStatus.FAILED,
            balance = balance,
            type = type,
            failureCode = json.stringValue("failure_code", "failureCode")
        )
    }

    override fun serialize(encoder: Encoder, value: GiftCardOperation) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        val json = buildJsonObject {
            put("id", JsonPrimitive(value.id))
            put("gift_card", JsonPrimitive(value.giftCardId))
            put("livemode", JsonPrimitive(value.livemode))
            put("created", JsonPrimitive(value.created))
            // Null optional fields are left out of the object rather than written as JSON null.
            value.completedAt?.let { put("completed_at", JsonPrimitive(it)) }
            value.onBehalfOf?.let { put("on_behalf_of", JsonPrimitive(it)) }
            put("status", JsonPrimitive(value.status.jsonValue))
            put("type", JsonPrimitive(value.type.jsonValue))
            value.failureCode?.let { put("failure_code", JsonPrimitive(it)) }

            // The balance is written only when present, as {type: {balance: {amount, currency}}},
            // which is the first path deserialize looks at.
            value.balance?.let { balance ->
                putJsonObject(value.type.jsonValue) {
                    putJsonObject("balance") {
                        put("amount", JsonPrimitive(balance.value))
                        // Locale.ROOT keeps the lowercased currency name the same whatever the
                        // device locale is.
                        put("currency", JsonPrimitive(balance.currency.name.lowercase(Locale.ROOT)))
                    }
                }
            }
        }

        jsonEncoder.encodeJsonElement(json)
    }

    /**
     * Returns the value of the first key that holds a primitive readable as a Boolean. A key with
     * a value of another type is skipped, and the next key is tried.
     */
    private fun JsonObject.booleanValue(vararg keys: String): Boolean? {
        for (key in keys) {
            (this[key] as? JsonPrimitive)?.booleanOrNull?.let { return it }
        }
        return null
    }

    private fun JsonObject.longValue(vararg keys: String): Long? {
        for (key in keys) {
            (this[key] as? JsonPrimitive)?.longOrNull?.let { return it }
        }
        return null
    }

    /**
     * When the object has no nested "balance" object, amount and currency are read from the object
     * itself, which covers the top-level "balance" fallback. Both must be present, or the result
     * is null.
     */
    private fun JsonObject?.balanceValue(): Amount? {
        val confirmationMethod = this ?: return null
        val balance = confirmationMethod.firstJsonObject("balance") ?: confirmationMethod

        val amount = balance.longValue("amount") ?: return null
        val currencyCode = balance.stringValue("currency") ?: return null
        return Amount(amount, currencyCode)
    }

    private fun JsonObject.firstJsonObject(vararg keys: String): JsonObject? {
        for (key in keys) {
            (this[key] as? JsonObject)?.let { return it }
        }
        return null
    }

    /**
     * contentOrNull returns null for a JSON null, so {"on_behalf_of": null} counts as absent.
     * Numbers and booleans are returned as their text.
     */
    private fun JsonObject.stringValue(vararg keys: String): String? {
        for (key in keys) {
            (this[key] as? JsonPrimitive)?.contentOrNull?.let { return it }
        }
        return null
    }

    /**
     * Must stay the inverse of toGiftCardOperationTypeOrNull, because the same string is both the
     * "type" value and the key of the balance object.
     */
    private val GiftCardOperationType.jsonValue: String
        get() = when (this) {
            GiftCardOperationType.ACTIVATION -> "activation"
            GiftCardOperationType.RELOAD -> "reload"
            GiftCardOperationType.CASHOUT -> "cashout"
            GiftCardOperationType.BALANCE_CHECK -> "balance_check"
        }

    private val GiftCardStatus.jsonValue: String
        get() = when (this) {
            GiftCardStatus.SUCCEEDED -> "succeeded"
            GiftCardStatus.FAILED -> "failed"
        }

    private fun String.toGiftCardOperationTypeOrNull(): GiftCardOperationType? =
        when (this) {
            "activation" -> GiftCardOperationType.ACTIVATION
            "reload" -> GiftCardOperationType.RELOAD
            "cashout" -> GiftCardOperationType.CASHOUT
            "balance_check" -> GiftCardOperationType.BALANCE_CHECK
            else -> null
        }

    /**
     * An unknown status string gives null, which deserialize turns into FAILED.
     */
    private fun String.toGiftCardStatusOrNull(): GiftCardStatus? =
        when (this) {
            "succeeded" -> GiftCardStatus.SUCCEEDED
            "failed" -> GiftCardStatus.FAILED
            else -> null
        }
}

package co.galvotor.kiosk.deserializer

import co.galvotor.kiosk.domain.keyboard.KeyType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a key's type from the lower-case names the keyboard layout files use ("char", "shift", ...).
 */
class KeyTypeDeserializer : JsonDeserializer<KeyType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): KeyType {
        // A missing or JSON null value goes through as null, so KeyType.fromString decides its
        // meaning; asString would throw on JsonNull.
        return KeyType.fromString(if (json == null || json.isJsonNull) null else json.asString)
    }
}

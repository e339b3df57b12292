/*
 * Loads keyboard definitions for the current locale from app assets under keyboards/<locale>/ and
 * parses them with Gson. The locale and layout type are mutable state set through the update
 * methods and read only when a fetch runs, so updates must come before the fetch they should
 * affect. The layout and accent fetches fall back to the English folder when the locale's file
 * cannot be opened. Fetching a layout also records its input direction, which fetchDirection later
 * returns.
 */
package co.galvotor.kiosk.service

import android.content.Context
import android.util.Log

import co.galvotor.kiosk.deserializer.KeyTypeDeserializer
import co.galvotor.kiosk.domain.keyboard.CharModifierDto
import co.galvotor.kiosk.domain.keyboard.InputDirection
import co.galvotor.kiosk.domain.keyboard.KeyDto
import co.galvotor.kiosk.domain.keyboard.KeyType
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutDto
import co.galvotor.kiosk.domain.keyboard.KeyboardLayoutType

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.IOException

class KeyboardLanguageService(private val context: Context) {

    /**
     * The KeyTypeDeserializer adapter handles every KeyType value found in the layout and accent
     * JSON.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(KeyType::class.java, KeyTypeDeserializer())
        .create()

    private var locale = "en"
    private var layoutType: KeyboardLayoutType = KeyboardLayoutType.TEXT
    /**
     * Stays TO_RIGHT until fetchLayout runs, since fetchLayout is the only method that changes it.
     */
    private var inputDirection: InputDirection = InputDirection.TO_RIGHT

    fun updateInputType(layoutType: KeyboardLayoutType) {
        Log.d(TAG, "Layout updated to $layoutType")
        this.layoutType = layoutType
    }

    fun updateLocale(locale: String) {
        Log.d(TAG, "Locale updated to $locale")
        this.locale = locale
    }

    /**
     * For example, locale "fr" reads keyboards/fr/<assetName>.json, and if that fails it reads
     * keyboards/en/<assetName>.json. The fallback open is not inside the try, so an IOException
     * from it reaches the caller.
     */
    fun fetchLayout(): KeyboardLayoutDto {
        Log.d(TAG, "Fetching layout from json file keyboards/$locale/${layoutType.assetName}.json")
        val keyboardDto = try {
            context.assets.open("keyboards/$locale/${layoutType.assetName}.json")
                .bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.d(TAG, "Failed to fetch, falling back to - keyboards/en/${layoutType.assetName}.json")
            context.assets.open("keyboards/en/${layoutType.assetName}.json")
                .bufferedReader().use { it.readText() }
        }

        val keyboardLayoutDto = gson.fromJson(keyboardDto, KeyboardLayoutDto::class.java)
        // This runs as a side effect of parsing, so fetchDirection reflects the last layout
        // fetched.
        inputDirection = InputDirection.fromString(keyboardLayoutDto.inputDirection)
        return keyboardLayoutDto!!
    }

    /**
     * Uses the same English fallback as fetchLayout, and a failure on the fallback file
     * propagates. The map is keyed by string, with each value deserialized as a list of KeyDto.
     */
    fun fetchAccentMap(): Map<String, List<KeyDto>>? {
        Log.d(TAG, "Fetching accent map from json file keyboards/$locale/accents.json")
        val keymapDto = try {
            context.assets.open("keyboards/$locale/accents.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.d(TAG, "Failed to fetch, falling back to - keyboards/en/accents.json")
            context.assets.open("keyboards/en/accents.json").bufferedReader().use { it.readText() }
        }
        val mapType = object : TypeToken<Map<String, List<KeyDto>>>() {}.type
        return gson.fromJson(keymapDto, mapType)
    }

    /**
     * Unlike the other fetchers, there is no English fallback here, and null is returned when the
     * locale's modifiers file cannot be opened.
     */
    fun fetchModifierMap(): Map<String, CharModifierDto>? {
        Log.d(TAG, "Fetching char modifier map from json file keyboards/$locale/modifiers.json")
        val charModifierMapDto = try {
            context.assets.open("keyboards/$locale/modifiers.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.d(TAG, "Failed to fetch modifier map")
            return null
        }
        val mapType = object : TypeToken<Map<String, CharModifierDto>>() {}.type
        return gson.fromJson(charModifierMapDto, mapType)
    }

    fun fetchDirection(): InputDirection {
        return inputDirection
    }

    companion object {
        private val TAG = KeyboardLanguageService::class.java.name
    }
}

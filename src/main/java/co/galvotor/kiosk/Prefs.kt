package co.galvotor.kiosk

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import co.galvotor.kiosk.util.CurrencyFormatWrapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.NumberFormat
import java.util.Currency

private const val PREFERENCES_NAME = "co.galvotor.kiosk.prefs"

/**
 * The delegate keeps one DataStore per process for this file name; creating a second one for the
 * same name is not allowed.
 */
internal val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore(name = PREFERENCES_NAME)

// Generic function to handle JSON deserialization
fun <T> deserialise(clazz: Class<T>, json: String?): T? {
    return try {
        // A null json gives null, and so does malformed JSON. Other Gson exceptions still
        // propagate.
        json?.let { Gson().fromJson(it, clazz) }
    } catch (e: JsonSyntaxException) {
        null
    }
}

fun getCurrencyFormat(currency: String): NumberFormat {
    val format = NumberFormat.getCurrencyInstance()
    // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO 4217
    // code.
    format.currency = Currency.getInstance(currency)

    return CurrencyFormatWrapper(format)
}

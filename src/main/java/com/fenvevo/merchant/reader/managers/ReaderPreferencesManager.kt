package com.fenvevo.merchant.reader.managers

import android.content.Context
import android.content.SharedPreferences
import com.fenvevo.merchant.reader.models.Reader
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The card reader the merchant last connected: its type, serial number, software version and battery level,
 * kept in the SDK's shared preferences until the merchant logs out.
 */
@Singleton
class ReaderPreferencesManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
) {

    /**
     * Stored by enum name. Renaming a Reader.Type constant makes valueOf throw on a value saved
     * under the old name.
     */
    var savedReaderType: Reader.Type?
        get() = sharedPreferences.getString(KEY_READER_TYPE, null)?.let { Reader.Type.valueOf(it) }
        set(value) = sharedPreferences.edit().putString(KEY_READER_TYPE, value?.name).apply()

    /**
     * Passing null to putString removes the key, as SharedPreferences does, so every nullable
     * setter here also clears.
     */
    var deviceSerialNumber: String?
        get() = sharedPreferences.getString(KEY_SERIAL_NUMBER, null)
        set(value) = sharedPreferences.edit().putString(KEY_SERIAL_NUMBER, value).apply()

    var savedReaderMainSoftwareVersion: String?
        get() = sharedPreferences.getString(KEY_SOFTWARE_VERSION, null)
        set(value) = sharedPreferences.edit().putString(KEY_SOFTWARE_VERSION, value).apply()

    /** Null when the reader never reported its battery. */
    var savedReaderBatteryPercentage: Int?
        get() = sharedPreferences.getInt(KEY_BATTERY, -1).takeIf { it >= 0 }
        set(value) = sharedPreferences.edit().putInt(KEY_BATTERY, value ?: -1).apply()

    /** How the saved reader is connected: a connection mode's name. */
    var connectionType: String?
        get() = sharedPreferences.getString(KEY_CONNECTION_TYPE, null)
        set(value) = sharedPreferences.edit().putString(KEY_CONNECTION_TYPE, value).apply()

    /** The reader's header for offline payments. */
    fun getSavedCryptoHeader(): String? = sharedPreferences.getString(KEY_CRYPTO_HEADER, null)

    /**
     * Stored apart from the reader fields above, but cleared together with them in
     * clearSavedReader.
     */
    fun setCryptoHeader(cryptoHeader: String?) {
        sharedPreferences.edit().putString(KEY_CRYPTO_HEADER, cryptoHeader).apply()
    }

    /**
     * Removes every key this class writes in one edit and leaves other preferences alone. apply
     * writes to disk asynchronously.
     */
    fun clearSavedReader() {
        sharedPreferences.edit()
            .remove(KEY_READER_TYPE)
            .remove(KEY_SERIAL_NUMBER)
            .remove(KEY_SOFTWARE_VERSION)
            .remove(KEY_BATTERY)
            .remove(KEY_CONNECTION_TYPE)
            .remove(KEY_CRYPTO_HEADER)
            .apply()
    }

    /**
     * These names are the stored format. Renaming one orphans the values already saved on devices.
     */
    private companion object {
        const val KEY_READER_TYPE = "reader_saved_type"
        const val KEY_SERIAL_NUMBER = "reader_saved_serial_number"
        const val KEY_SOFTWARE_VERSION = "reader_saved_main_software_version"
        const val KEY_BATTERY = "reader_saved_battery_percentage"
        const val KEY_CONNECTION_TYPE = "reader_saved_connection_type"
        const val KEY_CRYPTO_HEADER = "reader_saved_crypto_header"
    }
}

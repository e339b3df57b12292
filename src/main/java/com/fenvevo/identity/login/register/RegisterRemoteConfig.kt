/*
 * Decides whether a remote feature flag is on for this register device. isEnabled fetches the
 * flag's JSON from remote config and parses it with Gson into RegisterRemoteConfigDto. It then
 * matches the device serial number, plus the merchant code and business country read from a local
 * shared-preferences file, against the DTO's opt-out and opt-in lists. Opt-outs are tested first
 * and always win; otherwise the flag is on if default is set or any opt-in list matches.
 */
package com.fenvevo.identity.login.register

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.ConfigProvider

import javax.inject.Inject

internal class RegisterRemoteConfig @Inject constructor(
    private val context: Context,
    private val configProvider: ConfigProvider,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson
) {
    @Deprecated(
        "This shared preferences file will be deleted as soon as we can read from init properties"
    )
    /**
     * Opened lazily on the first read of merchant code or country, in private mode so that only
     * this app can read the file.
     */
    private val registerSettingsPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_REGISTER_SHARED_PREFERENCES_FILE,
            Context.MODE_PRIVATE
        )
    }

    fun isEnabled(remoteFeatureFlag: String): Boolean {
        // Apps that are not register builds never get the feature, whatever the remote config
        // says.
        if (!configProvider.isRegisterApp) {
            return false
        }

        // Null when the remote string fails to parse or parses to nothing; both cases end in the
        // error branch below.
        val remoteConfigDto = readRemoteConfig<RegisterRemoteConfigDto>(remoteFeatureFlag)

        if (remoteConfigDto != null) {
            val optoutSerialNumbersOfTerminals = remoteConfigDto.optOutRegisterSerialNumbers
            val optoutMerchantCodes = remoteConfigDto.optOutMerchantCodes
            val optoutCountries = remoteConfigDto.optOutCountries

            val currentSerialNumber = getSerialNumber()
            val currentMerchantCode = getMerchantCode()
            val currentCountry = getBusinessCountry()

            // Any opt-out match returns false, even when default is true or an opt-in list also
            // matches; e.g. default true with GB in the opt-out countries gives false.
            if (optoutSerialNumbersOfTerminals.isNotEmptyAndContains(currentSerialNumber)) {
                return false
            }

            if (optoutMerchantCodes.isNotEmptyAndContains(currentMerchantCode)) {
                return false
            }

            if (optoutCountries.isNotEmptyAndContains(currentCountry)) {
                return false
            }

            val enableByDefault = remoteConfigDto.default

            val enableForSpecificSerialNumberOfTerminal =
                remoteConfigDto.optInRegisterSerialNumbers.isNotEmptyAndContains(currentSerialNumber)
            val enableForSpecificMerchantCode =
                remoteConfigDto.optInMerchantCodes.isNotEmptyAndContains(currentMerchantCode)
            val enableForSpecificCountry =
                remoteConfigDto.optInCountries.isNotEmptyAndContains(currentCountry)

            // Reached only when no opt-out matched; e.g. default false with the merchant code in
            // the opt-in merchant codes gives true.
            return enableByDefault ||
                    enableForSpecificSerialNumberOfTerminal ||
                    enableForSpecificMerchantCode ||
                    enableForSpecificCountry
        } else {
            Log.e("Failed to load remote config for $remoteFeatureFlag")
            return false
        }
    }

    private fun getMerchantCode(): String {
        // getString's result is nullable by type, so orEmpty always hands back a non-null string,
        // which is empty when nothing is stored.
        return registerSettingsPreferences
            .getString(PREFERENCE_MERCHANT_ID, "")
            .orEmpty()
    }

    private fun getBusinessCountryCode(): String {
        return registerSettingsPreferences
            .getString(PREFERENCE_MERCHANT_BUSINESS_COUNTRY, "")
            .orEmpty()
    }

    private fun getBusinessCountry(): String {
        val countryCode = getBusinessCountryCode()

        // Normalises a stored "UK" so it matches "GB" entries in the country lists; any other code
        // passes through unchanged.
        if (countryCode == "UK") {
            return "GB"
        }

        return countryCode
    }

    @SuppressLint("MissingPermission", "NewApi")
    private fun getSerialNumber(): String {
        // If the serial read is denied, the result falls back to an empty string, so the flag
        // check carries on instead of failing.
        return try {
            Build.getSerial()
        } catch (e: SecurityException) {
            // No permission might throw this error
            ""
        }
    }

    /**
     * True only for a non-empty list that holds an element equal to the given one.
     */
    private fun <T> List<T>.isNotEmptyAndContains(element: T): Boolean {
        return isNotEmpty() && contains(element)
    }

    private inline fun <reified R> readRemoteConfig(key: String): R? {
        val config = remoteConfig.stringForIdentifier(key)

        val parsedConfig: R? = try {
            // The anonymous TypeToken subclass captures the reified R, so Gson receives the full
            // generic type to build.
            gson.fromJson<R>(config, object : TypeToken<R>() {}.type)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported to crash tracking and then treated as absent config.
            Log.dAndCrashTracker(e.message)
            null
        }

        Log.v("register remote config: $parsedConfig")

        return parsedConfig
    }

    private companion object {
        @Deprecated(
            "This shared preferences file will be deleted as soon as we can read from init properties"
        )
        const val PREFERENCE_REGISTER_SHARED_PREFERENCES_FILE = "register_settings_preferences"

        @Deprecated(
            "This shared preferences file will be deleted as soon as we can read from init properties"
        )
        const val PREFERENCE_MERCHANT_ID = "register_merchant_id"

        @Deprecated(
            "This shared preferences file will be deleted as soon as we can read from init properties"
        )
        const val PREFERENCE_MERCHANT_BUSINESS_COUNTRY = "register_merchant_business_country"
    }
}

package com.fenvevo.merchant.reader.identitylib.models

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.bumptech.glide.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.config.ConfigProvider
import java.util.Objects
import javax.inject.Inject

/**
 * Feature flag evaluation reads merchant code and country from legacy register preferences, and
 * rules come from remote config.
 */
class RegisterRemoteConfig @Inject constructor(
    private val context: Context,
    private val configProvider: ConfigProvider,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson
) {
    /**
     * Legacy register shared preferences, only read from here.
     */
    private val registerSettingsPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_REGISTER_SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE
        )
    }

    /**
     * Determines whether the provided feature flag is enabled, based on its remote config
     * with optional opt in or opt out lists of countries,
     * android serial numbers, or merchant codes.
     * @param remoteFeatureFlag The remote config identifier of the feature to check.
     * @return true if the feature flag is enabled for the current context.
     */
    fun isEnabled(remoteFeatureFlag: String): Boolean {
        // Only available in the register app
        if (configProvider.isRegisterApp.not()) {
            return false
        }

        // The remote config JSON is parsed into RegisterRemoteConfigDto. Malformed JSON yields
        // null, and the flag then counts as disabled.
        val config: RegisterRemoteConfigDto? = readRemoteConfig<RegisterRemoteConfigDto>(remoteFeatureFlag)

        if (config == null) {
            Logger.info("Failed to load remote config for $remoteFeatureFlag")
            return false
        }

        val optOutSerialNumbers: List<String> = config.optOutRegisterSerialNumbers
        val optOutMerchantCodes: List<String> = config.optOutMerchantCodes
        val optOutCountries: List<String> = config.optOutCountries
        val optInSerialNumbers: List<String> = config.optInRegisterSerialNumbers
        val optInMerchantCodes: List<String> = config.optInMerchantCodes
        val optInCountries: List<String> = config.optInCountries
        val defaultEnabled: Boolean = config.default

        // Feature flag is disabled for the current context if either the device's serial number,
        // merchant code or country is included in the corresponding opt out list.
        if (optOutSerialNumbers.isNotEmptyAndContains(getSerialNumber())) return false
        if (optOutMerchantCodes.isNotEmptyAndContains(getMerchantCode())) return false
        if (optOutCountries.isNotEmptyAndContains(getBusinessCountry())) return false

        // Feature flag is enabled for the current context if the device's serial number, merchant
        // code or country is included in the corresponding opt in list, or if it is on by default.
        return optInSerialNumbers.isNotEmptyAndContains(getSerialNumber())
                || optInMerchantCodes.isNotEmptyAndContains(getMerchantCode())
                || optInCountries.isNotEmptyAndContains(getBusinessCountry())
                || defaultEnabled
    }

    /**
     * The isNotEmpty check is redundant with contains and only short-circuits empty lists.
     */
    private fun <T> List<T>.isNotEmptyAndContains(value: T): Boolean =
        isNotEmpty() && contains(value)

    /**
     * Business country code from the legacy register preferences.
     */
    private fun getBusinessCountry(): String {
        val businessCountry = getBusinessCountryCode()
        // Map the legacy 'UK' code to 'GB'
        return if (businessCountry == "UK") "GB" else businessCountry
    }

    /**
     * Missing values become an empty string. An empty string can still match if a remote list
     * contains "".
     */
    private fun getBusinessCountryCode(): String {
        return registerSettingsPreferences
            .getString(PREFERENCE_MERCHANT_BUSINESS_COUNTRY, "")
            .orEmpty()
    }

    private fun getMerchantCode(): String {
        return registerSettingsPreferences
            .getString(PREFERENCE_MERCHANT_ID, "")
            .orEmpty()
    }

    @SuppressLint("MissingPermission", "NewApi")
    private fun getSerialNumber(): String {
        // Build.getSerial needs API 26 or later and a permission. Lint checks for both are
        // suppressed here.
        return try {
            Build.getSerial()
        } catch (securityException: SecurityException) {
            // If device serial number is not available due to missing permission, treat as
            // if its value is empty string.
            ""
        }
    }

    @SuppressLint("CheckResult")
    private inline fun <reified T> readRemoteConfig(key: String): T? {
        val json = remoteConfig.stringForIdentifier(key)
        val result: T? = try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (exception: JsonSyntaxException) {
            Logger.warn(exception.message)
            null
        }
        // The result of this call is discarded.
        Objects.toString(result)
        return result
    }

    private companion object {
        /**
         * Key names must stay identical to the legacy register app's, or existing stored values
         * will no longer be found.
         */
        @Deprecated("Legacy Read-Only value, not expected to be written anymore!")
        const val PREFERENCE_MERCHANT_BUSINESS_COUNTRY = "register_merchant_business_country"

        @Deprecated("Legacy Read-Only value, not expected to be written anymore!")
        const val PREFERENCE_MERCHANT_ID = "register_merchant_id"

        @Deprecated("Legacy Read-Only value, not expected to be written anymore!")
        const val PREFERENCE_REGISTER_SHARED_PREFERENCES_FILE = "register_settings_preferences"
    }
}

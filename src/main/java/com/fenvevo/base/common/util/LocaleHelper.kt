/*
 * Derives country, language and locale strings for the current user, preferring the business
 * country from UserDetailsProvider over the device country. The language and the device-locale
 * string both check the device language against a fixed table of supported languages per country
 * code, which is built on first use and then kept. locale and localeLowerCase join language and
 * country, and the English-name properties render those codes through java.util.Locale. Every
 * property is recomputed on each read, so it follows changes in the provider or the device locale.
 */
package com.fenvevo.base.common.util

import com.fenvevo.base.common.config.UserDetailsProvider
import java.util.Locale
import javax.inject.Inject

class LocaleHelper
@Inject
constructor(
    val userDetailsProvider: UserDetailsProvider,
) {
    val country: String
        get() {
            // A non-null business country wins even when the device is set to another country; the
            // device locale country is only the fallback.
            val businessCountry = userDetailsProvider.getBusinessCountryCode()
            if (businessCountry != null) {
                return businessCountry
            }

            return LocaleUtils.getLocaleCountryCode()
        }

    val language: String
        get() {
            val deviceLanguage = LocaleUtils.getLocaleLanguageCode()
            // Countries absent from the table give null here, so for them the device language is
            // returned unchanged.
            val languages = getAvailableLanguagesForCountries()[country]
            if (languages != null && !languages.contains(deviceLanguage)) {
                // The first listed language acts as the country default: country DE with device
                // language fr gives de, and country BE gives nl.
                return languages[0]
            }
            return deviceLanguage
        }

    val locale: String
        get() = "$language-$country"

    val localeLowerCase: String
        get() = locale.lowercase(Locale.getDefault())

    val deviceLocal: String
        get() {
            val country = country
            val deviceLanguage = LocaleUtils.getLocaleLanguageCode()
            val languages = getAvailableLanguagesForCountries()[country]

            // When the country's languages exclude the device language, any table country that
            // speaks it is used instead; since the table is a HashMap, which of several matches is
            // taken is not fixed, so country BE with device language de may give AT, CH, DE or LU.
            val localCountry: String?
            if (!languages.isNullOrEmpty() && !languages.contains(deviceLanguage)) {
                localCountry = getAvailableLanguagesForCountries()
                    .filter { country -> country.value.contains(deviceLanguage) }.keys.firstOrNull()
            } else {
                localCountry = country
            }

            // Kotlin's contains on a map checks keys, so a null localCountry or a country missing
            // from the table, such as JP, yields Intl.
            return if (deviceLanguage != null && getAvailableLanguagesForCountries().contains(localCountry)) {
                "$deviceLanguage-$localCountry"
            } else {
                "Intl"
            }
        }

    val countryNameInEnglish: String?
        get() = Locale("", country).getDisplayCountry(englishLocale)

    val languageNameInEnglish: String?
        get() = Locale(language).getDisplayLanguage(englishLocale)

    // Declared below the getters but set during construction, so it is ready before any property
    // is read.
    private val englishLocale = Locale("en")

    // Pair(AvailableCountryCode, AvailableLanguageCodes)
    private lateinit var availableLanguagesForCountries: HashMap<String, List<String>>

    private fun getAvailableLanguagesForCountries(): HashMap<String, List<String>> {
        // Filled on the first call and reused for every later call.
        if (!this::availableLanguagesForCountries.isInitialized) {
            availableLanguagesForCountries = hashMapOf(
                "AU" to listOf("en"),
                "AT" to listOf("de"),
                "BE" to listOf("nl", "fr"),
                "BR" to listOf("pt"),
                "BG" to listOf("bg"),
                "CH" to listOf("fr", "de", "it"),
                "CL" to listOf("es"),
                "CO" to listOf("es"),
                "CY" to listOf("el"),
                "CZ" to listOf("cs"),
                "DE" to listOf("de"),
                "DK" to listOf("da"),
                "EE" to listOf("et"),
                "ES" to listOf("es"),
                "FI" to listOf("fi"),
                "FR" to listOf("fr"),
                "GB" to listOf("en"),
                "GR" to listOf("el"),
                "HU" to listOf("hu"),
                "IE" to listOf("en"),
                "IT" to listOf("it"),
                "LT" to listOf("lt"),
                "LU" to listOf("fr", "de"),
                "LV" to listOf("lv"),
                "MT" to listOf("en"),
                "NL" to listOf("nl"),
                "NO" to listOf("no"),
                "PE" to listOf("es"),
                "PL" to listOf("pl"),
                "PT" to listOf("pt"),
                "RO" to listOf("ro"),
                "SK" to listOf("sk"),
                "SI" to listOf("sl"),
                "SE" to listOf("sv"),
                "US" to listOf("en"),
                "HU" to listOf("hu"),
            )
        }
        return availableLanguagesForCountries
    }
}

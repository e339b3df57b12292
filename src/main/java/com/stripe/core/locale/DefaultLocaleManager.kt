package com.stripe.core.locale

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.util.Locale

/**
 * Used to manage the Locale updates to the SDK.
 */
internal class DefaultLocaleManager(
    private val supportedLocalesProvider: SupportedLocalesProvider,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : LocaleManager {
    companion object {
        // Some locale IDs are deprecated, so we need to find a suitable replacement for them.
        // For example, Norwegian Bokmål and Norwegian are both labelled as 'no', but
        // the common Locale parsing library converts 'no' -> Norwegian and we would prefer
        // a non-regional locale if possible.
        private val ISOLocaleOverrides: Map<String, Locale> = mapOf(
            "no" to SupportedLocales.NORWEGIAN_BOKMAL,
        )
    }

    /**
     * Computed once on first access; later changes from the provider are not seen.
     */
    override val supportedLocales: List<Locale> by lazy { supportedLocalesProvider.get() }

    /**
     * Returns the first supported ISO639-1 code that matches the supported locale set based on ordering
     * of matches to input.
     *
     * @param languageCodes A list of ISO639-1 codes for languages to match against the
     * supported locales list. The order of matches will be on the order of provided codes.
     * @return An ISO639-1 code for a supported language, or null if there is none.
     */
    override fun getFirstSupportedISO6391Code(languageCodes: List<String>): String? {
        // Convert the supported Locale list to ISO639-1 codes
        val displayLocaleLanguageCodeSet =
            supportedLocales.map { it.language }.plus(ISOLocaleOverrides.keys).toSet()

        // Filter the EMV reported locales to the supported set.
        // The order of the list will be maintained.
        val supportedLanguageCodes = languageCodes.mapNotNull { languageCode ->
            languageCode.takeIf {
                // Matching is exact and case-sensitive, so "EN" does not match "en".
                displayLocaleLanguageCodeSet.contains(languageCode)
            } ?: run {
                logger.d("No matching locale for ISO639-1 code: $languageCode")
                null
            }
        }

        // Empty input, or no supported codes at all, gives null.
        return supportedLanguageCodes.firstOrNull()
    }

    /**
     * Returns the Locale that best matches the supported locales based on the provided ISO 639 and ISO 3166
     * codes.
     *
     * @param languageCode A ISO639-1 code.
     * @param countryCode A ISO3166 country code.
     * @return A supported Locale, or null if there is none.
     */
    override fun getPreferredLocale(languageCode: String, countryCode: String): Locale? {
        // Overrides win over everything, including an exact language and country match, so "no"
        // always yields NORWEGIAN_BOKMAL.
        ISOLocaleOverrides.forEach { (iso, locale) ->
            if (iso == languageCode) {
                return locale
            }
        }

        // A blank country code skips the exact match and falls through to language-only matching.
        if (!countryCode.isBlank()) {
            supportedLocales.firstOrNull { supportedLocale ->
                supportedLocale.language == languageCode && supportedLocale.country == countryCode
            }?.let { matchingLocale ->
                return matchingLocale
            }
        }

        // In the case where we couldn't find a matching language + country, just match a language.
        val candidateLocale = Locale.forLanguageTag(languageCode)

        // Filter the list to any locale IDs that match the specified language.
        val matchingLanguageLocales = supportedLocales.filter { supportedLocale ->
            supportedLocale.language == languageCode
        }

        // If one of the matching locale IDs, use it.  This is because we can get a candidate Locale ID
        // from the Locale.forLanguageTag() method, and the only given value we get from the Java Locales is the
        // language/country that we have.
        return if (matchingLanguageLocales.contains(candidateLocale)) {
            // Prefers the plain language locale, e.g. "fr" gives fr over fr_CA when both are
            // supported.
            candidateLocale
        } else {
            // Otherwise the first supported locale with that language wins, so provider order
            // decides among regional variants.
            matchingLanguageLocales.firstOrNull().also { locale ->
                if (locale == null) {
                    logger.d("No matching locale for ISO639-1 code: $languageCode")
                }
            }
        }
    }

    /**
     * Country and variant changes are ignored; en_US to en_GB returns false.
     */
    override fun isLocaleUpdateNeeded(currentLocale: Locale, newLocale: Locale): Boolean {
        // The only locale part that the SDK supports is the language code.  We should not update the locale unless
        // the language code changes.
        return (newLocale.language != currentLocale.language)
    }
}

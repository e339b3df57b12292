package com.stripe.localeconfig

/**
 * Represents how the Accept-Language header should be determined.
 */
sealed class LocaleConfig {
    /**
     * Always use a hardcoded BCP-47 locale string.
     */
    data class HardcodedLocale(val locale: String) : LocaleConfig()

    /**
     * Use the card's language preference if present, otherwise fall back to device locale.
     * The fallback logic is handled by the TransactionLocaleProvider, not this config.
     */
    data object CardLanguagePreferenceIfAvailable : LocaleConfig()

    companion object {
        /**
         * Used as the repository's starting value, so a fresh repository sends "en-US" until told
         * otherwise.
         */
        val DEFAULT: LocaleConfig = HardcodedLocale("en-US")
    }
}

/*
 * Holds the current LocaleConfig, which starts at LocaleConfig.DEFAULT, and derives the
 * Accept-Language value from it. setLocaleConfig replaces the stored value and, only when it
 * actually changed, reports the old and new configs, the trigger and the provider's current
 * language tag to the LocaleConfigLogger.
 */
package com.stripe.localeconfig

import com.stripe.transaction.TransactionLocaleProvider

import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultLocaleConfigRepository(
    private val transactionLocaleProvider: TransactionLocaleProvider,
    private val logger: LocaleConfigLogger,
) : LocaleConfigRepository {
    private val _localeConfig: MutableStateFlow<LocaleConfig> = MutableStateFlow(LocaleConfig.DEFAULT)

    override val localeConfig: LocaleConfig
        get() = _localeConfig.value

    override fun setLocaleConfig(
        localeConfig: LocaleConfig,
        trigger: LocaleConfigTrigger,
    ) {
        val previous = _localeConfig.value
        _localeConfig.value = localeConfig

        // Data-class equality applies here, so setting HardcodedLocale("en-US") over the default
        // logs nothing.
        if (previous != localeConfig) {
            logger.logLocaleConfigChange(
                from = previous,
                to = localeConfig,
                trigger = trigger,
                deviceLocale = transactionLocaleProvider.transactionLanguageTag,
            )
        }
    }

    /**
     * This is recomputed on each read, so a later setLocaleConfig or a changed provider tag shows
     * up right away.
     */
    override val acceptLanguage: String get() =
        when (val config = localeConfig) {
            is LocaleConfig.HardcodedLocale -> {
                config.locale
            }
            LocaleConfig.CardLanguagePreferenceIfAvailable -> {
                transactionLocaleProvider.transactionLanguageTag
            }
        }
}

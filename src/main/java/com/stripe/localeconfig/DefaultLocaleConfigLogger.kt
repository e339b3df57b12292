/*
 * Turns a locale-config change into a structured observability event. logLocaleConfigChange
 * converts both configs to their proto form with the private toProto extension, records the
 * trigger by its enum name along with the device locale, and hands the built event to the injected
 * StructuredEventLogger under a fixed tag.
 */
package com.stripe.localeconfig

import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfigChangeEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.locale_config.LocaleConfig as LocaleConfigProto

internal class DefaultLocaleConfigLogger(
    private val structuredEventLogger: StructuredEventLogger,
) : LocaleConfigLogger {
    override fun logLocaleConfigChange(
        from: LocaleConfig,
        to: LocaleConfig,
        trigger: LocaleConfigTrigger,
        deviceLocale: String,
    ) {
        structuredEventLogger.log(
            eventData =
                LocaleConfigChangeEvent(
                    from = from.toProto(),
                    to = to.toProto(),
                    trigger = trigger.name,
                    device_locale = deviceLocale,
                ).toEventData(),
            logTag = "LocaleConfigLogger",
        )
    }

    companion object
}

/**
 * The when is exhaustive over the sealed LocaleConfig, so a new subclass will not compile until it
 * gets a proto mapping here.
 */
private fun LocaleConfig.toProto(): LocaleConfigProto =
    when (this) {
        is LocaleConfig.HardcodedLocale ->
            LocaleConfigProto(hardcoded = LocaleConfigProto.HardcodedLocale(locale = locale))
        // This object has no data, so an empty message only fills the emv_card_language_preference
        // field.
        LocaleConfig.CardLanguagePreferenceIfAvailable ->
            LocaleConfigProto(
                emv_card_language_preference = LocaleConfigProto.CardLanguagePreferenceIfAvailable(),
            )
    }

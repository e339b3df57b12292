/*
 * Converts SDK-side models into the TTP service's types and back: UX configuration, client public
 * keys, connection types and locale settings. Each function is a standalone mapping with no shared
 * state, so they can be called in any order. Default choices become null overrides. Connection
 * types that the TTP service does not handle become null, and callers must check for that.
 */
@file:JvmName("TtpAdapterKt")

package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpClientPublicKey
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.TtpConnectionType
import com.stripe.localeconfig.LocaleConfig
import com.stripe.proto.api.rest.ConnectionType
import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration
import com.stripe.stripeterminal.internal.common.makers.EmvClientPublicKey

/**
 * A Default color returns null, meaning no override. A resource or a raw value fills only its
 * matching field of ColorOverride.
 */
private fun TapToPayUxConfiguration.Color.toProto() = when (this) {
    is TapToPayUxConfiguration.Color.Resource -> TtpUxConfig.ColorOverride(resId = resId)
    is TapToPayUxConfiguration.Color.Value -> TtpUxConfig.ColorOverride(color = color)
    TapToPayUxConfiguration.Color.Default -> null
}

/**
 * Above and Below zones carry only an x bias, Left and Right only a y bias, and Front and Behind
 * carry both. The dark mode is looked up by enum name, so both DarkMode enums must keep matching
 * constant names, or valueOf throws IllegalArgumentException.
 */
internal fun TapToPayUxConfiguration.toProto() = TtpUxConfig(
    tapZoneOverride = when (val zone = tapZone) {
        is TapToPayUxConfiguration.TapZone.Above ->
            TtpUxConfig.TapZoneOverride(TtpUxConfig.Indicator.ABOVE, xBias = zone.bias)

        is TapToPayUxConfiguration.TapZone.Below ->
            TtpUxConfig.TapZoneOverride(TtpUxConfig.Indicator.BELOW, xBias = zone.bias)

        is TapToPayUxConfiguration.TapZone.Left ->
            TtpUxConfig.TapZoneOverride(TtpUxConfig.Indicator.LEFT, yBias = zone.bias)

        is TapToPayUxConfiguration.TapZone.Right ->
            TtpUxConfig.TapZoneOverride(TtpUxConfig.Indicator.RIGHT, yBias = zone.bias)

        is TapToPayUxConfiguration.TapZone.Front ->
            TtpUxConfig.TapZoneOverride(
                TtpUxConfig.Indicator.FRONT,
                xBias = zone.xBias,
                yBias = zone.yBias
            )

        is TapToPayUxConfiguration.TapZone.Behind ->
            TtpUxConfig.TapZoneOverride(
                TtpUxConfig.Indicator.BEHIND,
                xBias = zone.xBias,
                yBias = zone.yBias
            )

        is TapToPayUxConfiguration.TapZone.Default -> null
    },
    colors = TtpUxConfig.ColorScheme(
        primary = colors.primary.toProto(),
        error = colors.error.toProto(),
        success = colors.success.toProto()
    ),
    darkModeOverride = TtpUxConfig.DarkMode.valueOf(darkMode.name)
)

internal fun TtpClientPublicKey.toEmvClientPublicKey(): EmvClientPublicKey {
    return EmvClientPublicKey(
        this.clientPublicKey,
        this.serverPublicKeyHash,
        this.clientPublicCertificates
    )
}

/**
 * Only tap_to_pay and tap_to_verify have a TTP equivalent. Every other connection type returns
 * null.
 */
internal fun ConnectionType.toTtpConnectionType(): TtpConnectionType? = when (this) {
    ConnectionType.tap_to_pay -> TtpConnectionType.TAP_TO_PAY
    ConnectionType.tap_to_verify -> TtpConnectionType.TAP_TO_VERIFY
    ConnectionType.bluetooth,
    ConnectionType.usb,
    ConnectionType.handoff,
    ConnectionType.countertop -> null
}

/**
 * Exactly one of the two TtpLocaleConfig fields is set, chosen by which locale variant this is.
 */
internal fun LocaleConfig.toTtpProto(): TtpLocaleConfig = when (this) {
    is LocaleConfig.HardcodedLocale -> TtpLocaleConfig(hardcodedLocale = TtpLocaleConfig.HardcodedLocale(locale))
    LocaleConfig.CardLanguagePreferenceIfAvailable -> TtpLocaleConfig(cardLanguagePreferenceIfAvailable = TtpLocaleConfig.CardLanguagePreferenceIfAvailable())
}

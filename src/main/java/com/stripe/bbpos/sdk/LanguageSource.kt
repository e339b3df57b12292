/*
 * Ties each wire integer to an enum constant. ADAPTER hands decoding to fromValue, and
 * LANGUAGE_SOURCE_UNKNOWN, value 0, is the identity value the adapter is given for proto3.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Where the language used on the reader comes from.
 */
enum class LanguageSource(
    override val value: Int
) : WireEnum {
    LANGUAGE_SOURCE_UNKNOWN(0),
    DEVICE_CONFIGURATION_SETTING(1),
    CARD_PREFERRED_LANGUAGE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LanguageSource> = object : EnumAdapter<LanguageSource>(
            LanguageSource::class,
            Syntax.PROTO_3,
            LANGUAGE_SOURCE_UNKNOWN) {
            override fun fromValue(value: Int): LanguageSource? = LanguageSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): LanguageSource? = when (value) {
            0 -> LANGUAGE_SOURCE_UNKNOWN
            1 -> DEVICE_CONFIGURATION_SETTING
            2 -> CARD_PREFERRED_LANGUAGE
            else -> null
        }
    }
}

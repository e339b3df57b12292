/*
 * Supplies the default JVM locale as a parameter for events, exceptions and traces, read once on
 * first access.
 */
package com.fenvevo.merchant.reader.tracking.modifiers

import com.fenvevo.core.datetime.utils.LocaleUtils
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import java.util.Locale
import javax.inject.Inject

class LocaleModifier @Inject constructor(
    private val localeUtils: LocaleUtils,
) : EventModifier, ExceptionModifier, TraceModifier {

    override val parameters: Map<String, LogParameterValue> by lazy {
        // For US English, toString gives a value such as "en_US". Because the value is cached, a
        // later locale change in the running process is not reflected.
        val locale = Locale.getDefault().toString()
        mapOf("locale.id" to LogParameterValue.StringLiteral(locale))
    }
}

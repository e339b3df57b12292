/*
 * Tags events, exceptions and traces with the current locale, stored under locale.id.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.base.common.util.LocaleUtils
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.LogParameterValue.StringLiteral
import com.fenvevo.observabilitylib.core.modifier.EventModifier
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import com.fenvevo.observabilitylib.core.modifier.TraceModifier
import javax.inject.Inject

internal class LocaleModifier @Inject constructor(
    private val localeUtils: LocaleUtils,
) : EventModifier, ExceptionModifier, TraceModifier {

    /**
     * This is a getter rather than lazy, so each read asks LocaleUtils again. A locale change made
     * while the app runs appears on the next record, for example as en_GB.
     */
    override val parameters: Map<String, LogParameterValue>
        get() = mapOf("locale.id" to StringLiteral(localeUtils.currentLocale().toString()))
}

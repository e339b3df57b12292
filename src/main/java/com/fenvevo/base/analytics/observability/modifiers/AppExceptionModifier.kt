/*
 * Supplies the parameters for exception records: one fixed entry that flags the record as an
 * exception with the value true.
 */
package com.fenvevo.base.analytics.observability.modifiers

import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier
import javax.inject.Inject

internal const val APP_IS_EXCEPTION_MODIFIER_KEY = "is_exception"

class AppExceptionModifier @Inject constructor(
) : ExceptionModifier {

    /**
     * Built on the first read and then reused, since the content never changes.
     */
    override val parameters: Map<String, LogParameterValue> by lazy {
        mapOf(
            APP_IS_EXCEPTION_MODIFIER_KEY to LogParameterValue.BooleanLiteral(true),
        )
    }
}

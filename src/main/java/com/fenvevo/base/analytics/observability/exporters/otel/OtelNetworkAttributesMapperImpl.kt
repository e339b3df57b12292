/*
 * Turns the parameters of every injected Modifier into one OpenTelemetry Attributes set, which is
 * built fresh on each call. The "is_exception" key is left out. Boolean, double and long values
 * keep their types, floats widen to double and ints widen to long. Any other parameter kind is
 * stored using its rawValue.
 */
package com.fenvevo.base.analytics.observability.exporters.otel

import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.modifier.Modifier
import io.opentelemetry.api.common.Attributes
import javax.inject.Inject

class OtelNetworkAttributesMapperImpl @Inject constructor(
    private val modifiers: Set<@JvmSuppressWildcards Modifier>,
) : OtelNetworkAttributesMapper {

    /**
     * The keys listed here are never copied into span attributes.
     */
    private val excludedAttributes: List<String> by lazy {
        listOf("is_exception")
    }

    /**
     * Nothing is cached, so each call reads the modifiers' parameters as they are at that moment.
     */
    override fun fromModifiersToAttributes(): Attributes {
        val attributesBuilder = Attributes.builder()

        modifiers.forEach { modifier ->
            modifier.parameters
                .filterKeys { it !in excludedAttributes }
                .forEach { (key, value) ->
                    when (value) {
                        is LogParameterValue.BooleanLiteral -> attributesBuilder.put(
                            key,
                            value.value,
                        )

                        is LogParameterValue.FloatLiteral -> attributesBuilder.put(
                            key,
                            value.value.toDouble(),
                        )

                        is LogParameterValue.DoubleLiteral -> attributesBuilder.put(
                            key,
                            value.value,
                        )

                        is LogParameterValue.IntLiteral -> attributesBuilder.put(
                            key,
                            value.value.toLong(),
                        )

                        is LogParameterValue.LongLiteral -> attributesBuilder.put(
                            key,
                            value.value,
                        )

                        else -> attributesBuilder.put(key, value.rawValue)
                    }
                }
        }
        // Returns an empty Attributes set when there are no modifiers or all their keys are
        // excluded.
        return attributesBuilder.build()
    }
}

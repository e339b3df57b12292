/*
 * Maps CardPresentRoutingOptions to a JSON object with "requestedPriority" and "computedPriority",
 * the second being a list of RoutingPriority. Each field is read and written by its own nested
 * Moshi adapter. Unknown keys are skipped, absent keys leave the field null, and a repeated key
 * keeps its last value. toJson writes both names in a fixed order and rejects a null top-level
 * value.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardPresentRoutingOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardPresentRoutingOptions>() {
    /**
     * selectName returns the position of the matched key in this list (0 or 1), or -1 for any
     * other key, so the when branches must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestedPriority", "computedPriority")

    private val requestedPriorityAdapter = moshi.adapter<RoutingPriority?>(
        RoutingPriority::class.java,
        emptySet(),
        "requestedPriority"
    )

    /**
     * Types.newParameterizedType keeps the element type RoutingPriority, which a plain List class
     * reference would lose to erasure.
     */
    private val computedPriorityAdapter = moshi.adapter<List<RoutingPriority>?>(
        Types.newParameterizedType(
            List::class.java,
            RoutingPriority::class.java
        ),
        emptySet(),
        "computedPriority"
    )

    override fun fromJson(reader: JsonReader): CardPresentRoutingOptions {
        var requestedPriority: RoutingPriority? = null
        var computedPriority: List<RoutingPriority>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestedPriority = requestedPriorityAdapter.fromJson(reader)
                }

                1 -> {
                    computedPriority = computedPriorityAdapter.fromJson(reader)
                }

                -1 -> {
                    // Skipping both the name and the value of an unknown key lets newer JSON
                    // fields pass through without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPresentRoutingOptions(
            requestedPriority = requestedPriority,
            computedPriority = computedPriority
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardPresentRoutingOptions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("requestedPriority")
        requestedPriorityAdapter.toJson(writer, value_.requestedPriority)
        // Both names are written even when a value is null; the nested adapter decides how that
        // null appears.
        writer.name("computedPriority")
        computedPriorityAdapter.toJson(writer, value_.computedPriority)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("CardPresentRoutingOptions")
        append(')')
    }
}

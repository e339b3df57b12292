/*
 * Converts CardPresentOptions to and from a JSON object with a single "routing" key, passing the
 * nested value to the Moshi adapter for CardPresentRoutingOptions. fromJson scans the keys, keeps
 * the last "routing" value it sees, and skips any other key along with its value. toJson always
 * writes the "routing" name and then delegates, throwing if the top-level value is null.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardPresentOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CardPresentOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("routing")

    private val routingOptionsAdapter = moshi.adapter<CardPresentRoutingOptions?>(
        CardPresentRoutingOptions::class.java,
        emptySet(),
        "routing"
    )

    override fun fromJson(reader: JsonReader): CardPresentOptions {
        // Stays null when the object has no "routing" key, so the result then carries a null
        // routing.
        var routing: CardPresentRoutingOptions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    routing = routingOptionsAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key is skipped together with its value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPresentOptions(
            routing = routing
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardPresentOptions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("routing")
        routingOptionsAdapter.toJson(writer, value_.routing)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact result length: 21 characters of prefix, 18 of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("CardPresentOptions")
        append(')')
    }
}

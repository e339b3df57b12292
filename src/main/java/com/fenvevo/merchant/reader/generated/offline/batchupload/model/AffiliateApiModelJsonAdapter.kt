/*
 * Converts AffiliateApiModel to and from a JSON object, accepting the three known names in any
 * order and skipping every other name. fromJson holds each field in a local and records in mask0
 * whether tags appeared. It then calls the plain constructor, or the Kotlin defaults constructor
 * cached in constructorRef when tags is absent. toJson always writes all three names in a fixed
 * order.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AffiliateApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AffiliateApiModel>() {
    /**
     * selectName returns 0 to 2 for a matched name in this list, or -1 for any other name, which
     * selects the branch of the when below.
     */
    private val options = JsonReader.Options.of("app_id", "key", "tags")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appId")

    private val nullableAnyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<AffiliateApiModel>? = null

    override fun fromJson(reader: JsonReader): AffiliateApiModel {
        var appId: String? = null
        var key: String? = null
        var tags: Any? = null
        // Starts at -1 with every bit set, and a set bit tells the defaults constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string throws at once, and a repeated name
                    // overwrites the earlier value.
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "app_id", reader)
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                }

                2 -> {
                    tags = nullableAnyAdapter.fromJson(reader)
                    // Clears the one bit that 0xfffffffb lacks, so once tags is seen mask0 equals
                    // 0xfffffffb, even if tags held JSON null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffb.toInt()) {
            AffiliateApiModel(
                appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                tags = tags
            )
        } else {
            // Reached only when tags never appeared; its bit is still set, so the constructor
            // gives tags its default null, and the trailing null fills the marker slot.
            val localConstructor: Constructor<AffiliateApiModel> =
                this.constructorRef ?: AffiliateApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                appId ?: throw Util.missingProperty("appId", "app_id", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                tags,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: AffiliateApiModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, `value`.appId)
        writer.name("key")
        stringAdapter.toJson(writer, `value`.key)
        writer.name("tags")
        nullableAnyAdapter.toJson(writer, `value`.tags)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AffiliateApiModel").append(')')
    }
}

/*
 * Reads and writes UnauthorizedErrorsApiModel as a JSON object keyed by type and detail. Reading
 * walks the object once, matching names against a prebuilt options table. It then builds the model
 * through the plain constructor when detail was present, or otherwise through the synthetic
 * defaults constructor, which it finds by reflection and caches. Writing emits type and then
 * detail, each through its delegate adapter.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnauthorizedErrorsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnauthorizedErrorsApiModel>() {

    /**
     * Cached reflective constructor. Volatile makes a lookup done on one thread visible to others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UnauthorizedErrorsApiModel>? = null

    /**
     * The position in this list is what selectName returns: 0 for type, 1 for detail.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "detail",
        )

    private val typeAdapter: JsonAdapter<UnauthorizedErrorsApiModel.Type> =
        moshi.adapter(
            UnauthorizedErrorsApiModel.Type::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detail",
        )

    override fun fromJson(reader: JsonReader): UnauthorizedErrorsApiModel {
        var type: UnauthorizedErrorsApiModel.Type? = null
        var detail: String? = null
        // Bit 1 is cleared once "detail" was read; a set bit selects the default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type fails here at once, rather than at the later
                    // missing-property check.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that detail was present, even as an explicit null, so
                    // its declared default is not used.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: once detail is read, mask0 is -1 with bit 1 cleared, which equals ~2, so the
        // plain constructor suffices. Otherwise mask0 stays -1 and the defaults path below runs.
        if (mask0 == (1 shl 1).inv()) {
            return UnauthorizedErrorsApiModel(
                type = type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                detail = detail,
            )
        }

        // The synthetic constructor takes the mask and a marker after the real parameters, and set
        // bits tell it which parameters take their declared defaults.
        val localConstructor: Constructor<UnauthorizedErrorsApiModel> =
            this.constructorRef ?: UnauthorizedErrorsApiModel::class.java.getDeclaredConstructor(
                UnauthorizedErrorsApiModel.Type::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. type is still required on this path.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
            detail,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UnauthorizedErrorsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name(
            "type",
        )
        typeAdapter.toJson(
            writer,
            value.type,
        )
        writer.name(
            "detail",
        )
        nullableStringAdapter.toJson(
            writer,
            value.detail,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("UnauthorizedErrorsApiModel").append(')')
        }
}

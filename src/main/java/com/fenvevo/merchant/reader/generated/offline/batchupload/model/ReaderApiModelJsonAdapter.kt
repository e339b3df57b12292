/*
 * Reads and writes ReaderApiModel as a JSON object with Moshi. fromJson records in a bit mask
 * which of the two defaulted properties appeared. When both appeared, it calls the primary
 * constructor. Otherwise it uses reflection to call the constructor that takes the mask, which
 * applies Kotlin defaults to the missing ones, and caches that constructor in constructorRef.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.ReaderApiModel.ConnectionType
import java.lang.reflect.Constructor

internal class ReaderApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReaderApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serial_number", "battery_level",
            "connection_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "serialNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "batteryLevel")

    private val nullableConnectionTypeAdapter: JsonAdapter<ConnectionType?> =
            moshi.adapter(ConnectionType::class.java, emptySet(), "connectionType")

    @Volatile
    private var constructorRef: Constructor<ReaderApiModel>? = null

    override fun fromJson(reader: JsonReader): ReaderApiModel {
        var serialNumber: String? = null
        var batteryLevel: Int? = null
        var connectionType: ConnectionType? = null
        reader.beginObject()
        // Starts with all bits set. Bit 0x2 is cleared when battery_level is read and bit 0x4 when
        // connection_type is read, whether the value is null or not.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serialNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serialNumber", "serial_number", reader)
                1 -> {
                    batteryLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    connectionType = nullableConnectionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 0x2 and 0x4 cleared, which means both optional names appeared; for
        // example, input with only serial_number leaves mask0 at -1 and takes the reflective
        // branch.
        if (mask0 == -7) {
            return ReaderApiModel(
                    serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber",
                    "serial_number", reader),
                    batteryLevel = batteryLevel,
                    connectionType = connectionType,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The signature matches the default-argument constructor: the three properties,
                // then the Int mask, then the marker type.
                localConstructor = ReaderApiModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, ConnectionType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@ReaderApiModelJsonAdapter.constructorRef = this }
            }
            // Bits still set in mask0 make the constructor use the declared default null for those
            // parameters, and the final null fills the marker slot; a missing serial_number still
            // throws.
            return localConstructor.newInstance(
                    serialNumber ?: throw Util.missingProperty("serialNumber", "serial_number",
                    reader),
                    batteryLevel,
                    connectionType,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes the three names in a fixed order; how a null battery_level or connection_type appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value`: ReaderApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serial_number")
        stringAdapter.toJson(writer, value.serialNumber)
        writer.name("battery_level")
        nullableIntAdapter.toJson(writer, value.batteryLevel)
        writer.name("connection_type")
        nullableConnectionTypeAdapter.toJson(writer, value.connectionType)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReaderApiModel").append(')') }
}

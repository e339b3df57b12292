/*
 * Encodes a DeviceType as a plain JSON string holding its deviceName, and decodes such a string
 * back through a lookup table built once from every enum entry. A name that matches no entry
 * decodes to DeviceType.UNKNOWN instead of throwing.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.DeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceTypeSerializer : KSerializer<DeviceType> {
    /**
     * If two entries shared a deviceName, associateBy would keep the last one, so each name maps
     * to a single entry.
     */
    private val deviceTypeMap: Map<String, DeviceType> =
        DeviceType.entries.associateBy { it.deviceName }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "DeviceType",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: DeviceType) {
        encoder.encodeString(value.deviceName)
    }

    override fun deserialize(decoder: Decoder): DeviceType {
        return deviceTypeMap[decoder.decodeString()] ?: DeviceType.UNKNOWN
    }
}

/*
 * Builds the byte form of a command from a header, optional data and an optional expected response
 * length; toString shows those bytes as hex.
 */
package com.talrolio.mpos.sdk.card.apdu.base

import com.sdk.builder.ByteArrayBuilder
import com.s.dt.ByteSource
import com.sdk.util.ByteEncoder

open class ApduRequest<Data>(
    private val commandHeader: RequestHeader,
    private val requestData: RequestData<Data>? = null,
    private val expectedResponseLength: Int? = null
) : ByteSource {

    override fun toByteArray(): ByteArray {
        // When requestData is null, b is null, and that null length and null data are passed on to
        // the builder.
        val b: ByteArray? = requestData?.toByteArray()
        return ByteArrayBuilder()
            .append(commandHeader.toByteArray())
            .appendByte(b?.size?.toByte())
            .append(b)
            .append(expectedResponseLength?.let { ByteEncoder.encodeBerLength(it) })
            .build()
    }

    override fun toString(): String = toHexString()
}

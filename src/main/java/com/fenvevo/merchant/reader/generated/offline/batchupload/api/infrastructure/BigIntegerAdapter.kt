/*
 * Moshi adapter mapping BigInteger to and from its decimal string; fromJson throws
 * NumberFormatException on non-numeric text.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

internal class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String) = value.toBigInteger()

    @ToJson
    fun toJson(value: BigInteger) = value.toString()
}

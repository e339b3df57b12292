package com.s.json

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Maps the verification method to and from its string value; an unknown or missing value always
 * becomes N_A.
 */
class CardholderVerificationMethodAdapter : TypeAdapter<CardholderVerificationMethod>() {
    override fun read(reader: JsonReader): CardholderVerificationMethod {
        val cvm: CardholderVerificationMethod? = when {
            else -> {
                val value = reader.nextString()
                // A string that matches no constant yields null here, which the fallback below
                // turns into N_A.
                CardholderVerificationMethod.values().firstOrNull { it.value == value }
            }
        }

        return cvm ?: CardholderVerificationMethod.N_A
    }

    override fun write(writer: JsonWriter, cvm: CardholderVerificationMethod?) {
        writer.nullValue()
        writer.name("cardholderVerificationMethod")
        writer.value((cvm ?: CardholderVerificationMethod.N_A).value)
    }
}

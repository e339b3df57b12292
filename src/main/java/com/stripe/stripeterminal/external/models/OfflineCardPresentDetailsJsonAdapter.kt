/*
 * Converts OfflineCardPresentDetails to and from a JSON object with seven keys; the property
 * receiptDetails is carried under the JSON key "receipt". fromJson clears one mask bit per key
 * read and rejects an explicit null for the two Int expiry fields. It then builds the object with
 * the plain constructor when all seven keys were present, or with the cached default-arguments
 * constructor so that missing keys take their declared defaults. toJson writes all seven keys in
 * options order and throws on a null value. The string fields share one adapter, and both expiry
 * fields share one Int adapter.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfflineCardPresentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfflineCardPresentDetails>() {
    /**
     * Index order fixes each key's mask bit: brand 1, expMonth 2, expYear 4, last4 8, readMethod
     * 16, cardholderName 32, receipt 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand",
        "expMonth",
        "expYear",
        "last4",
        "readMethod",
        "cardholderName",
        "receipt"
    )

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "brand")
    /**
     * Requested for primitive int and shared by both expMonth and expYear.
     */
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaPrimitiveType, emptySet(), "expMonth")
    private val receiptDetailsAdapter = moshi.adapter<ReceiptDetails?>(
        ReceiptDetails::class.java,
        emptySet(),
        "receiptDetails"
    )

    @Volatile
    private var constructorRef: Constructor<OfflineCardPresentDetails>? = null

    override fun fromJson(reader: JsonReader): OfflineCardPresentDetails {
        var brand: String? = null
        // The 0 placeholders keep these non-null when a key is absent; in that case the mask bit
        // stays set and the constructor replaces 0 with the property's default.
        var expMonth: Int? = 0
        var expYear: Int? = 0
        var last4: String? = null
        var readMethod: String? = null
        var cardholderName: String? = null
        var receiptDetails: ReceiptDetails? = null

        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    expMonth = intAdapter.fromJson(reader)
                    // An explicit JSON null is refused because the property is a non-null Int; the
                    // thrown exception names both the property and the JSON key and carries the
                    // reader's position.
                    if (expMonth == null) {
                        throw Util.unexpectedNull("expMonth", "expMonth", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    expYear = intAdapter.fromJson(reader)
                    if (expYear == null) {
                        throw Util.unexpectedNull("expYear", "expYear", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    last4 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    readMethod = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    cardholderName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    receiptDetails = receiptDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is ~127, so all seven low bits are cleared and every key was read; the !! on the
        // expiry fields cannot fail here because null was rejected above. With "last4" missing,
        // mask0 is -120, which sends control to the reflective branch.
        return if (mask0 == -128) {
            OfflineCardPresentDetails(
                brand = brand,
                expMonth = expMonth!!,
                expYear = expYear!!,
                last4 = last4,
                readMethod = readMethod,
                cardholderName = cardholderName,
                receiptDetails = receiptDetails
            )
        } else {
            // The parameter list mirrors the seven properties, followed by the int mask and the
            // default-constructor marker. The lookup runs once and is then reused through
            // constructorRef.
            val localConstructor: Constructor<OfflineCardPresentDetails> =
                this.constructorRef ?: OfflineCardPresentDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ReceiptDetails::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments whose mask bit is set, such as the 0 placeholders for absent expiry
            // fields, are discarded in favour of defaults; the final null fills the marker slot.
            localConstructor.newInstance(
                brand,
                expMonth,
                expYear,
                last4,
                readMethod,
                cardholderName,
                receiptDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OfflineCardPresentDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("expMonth")
        intAdapter.toJson(writer, value_.expMonth)
        writer.name("expYear")
        intAdapter.toJson(writer, value_.expYear)
        writer.name("last4")
        stringAdapter.toJson(writer, value_.last4)
        writer.name("readMethod")
        stringAdapter.toJson(writer, value_.readMethod)
        writer.name("cardholderName")
        stringAdapter.toJson(writer, value_.cardholderName)
        // The property is written under "receipt", the same key fromJson reads, so output from
        // toJson parses back to the same field.
        writer.name("receipt")
        receiptDetailsAdapter.toJson(writer, value_.receiptDetails)
        writer.endObject()
    }

    /**
     * 47 is the exact length: a 21-character prefix, a 25-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("OfflineCardPresentDetails")
        append(')')
    }
}

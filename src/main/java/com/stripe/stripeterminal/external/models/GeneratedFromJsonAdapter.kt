/*
 * Reads and writes GeneratedFrom as a JSON object with "charge", "paymentMethodDetails" and
 * "setupAttempt". fromJson clears one bit of a mask for each key it reads. When all three keys
 * appear, it calls the constructor directly. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection and cached, so absent properties take their declared defaults
 * instead of null. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeneratedFromJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedFrom>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("charge", "paymentMethodDetails", "setupAttempt")

    /**
     * This one String adapter serves both charge and setupAttempt, although it is requested under
     * the name "charge".
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "charge")

    private val paymentMethodDetailsAdapter = moshi.adapter<PaymentMethodDetails?>(
        PaymentMethodDetails::class.java,
        emptySet(),
        "paymentMethodDetails"
    )

    @Volatile
    private var constructorRef: Constructor<GeneratedFrom>? = null

    override fun fromJson(reader: JsonReader): GeneratedFrom {
        var charge: String? = null
        var paymentMethodDetails: PaymentMethodDetails? = null
        var setupAttempt: String? = null

        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    paymentMethodDetails = paymentMethodDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    setupAttempt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~7, meaning bits 0, 1 and 2 are cleared and all three keys were read. If only
        // "charge" appears, mask0 is -2, and the else branch lets paymentMethodDetails and
        // setupAttempt take their defaults.
        return if (mask0 == -8) {
            GeneratedFrom(
                charge = charge,
                paymentMethodDetails = paymentMethodDetails,
                setupAttempt = setupAttempt
            )
        } else {
            // The signature is the three property types, then an int mask, then the marker type
            // that Kotlin appends to default-argument constructors.
            val localConstructor: Constructor<GeneratedFrom> = this.constructorRef ?: GeneratedFrom::class.java.getDeclaredConstructor(
                String::class.java,
                PaymentMethodDetails::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments whose mask bit is still set are ignored by this constructor and replaced
            // by defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(
                charge,
                paymentMethodDetails,
                setupAttempt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeneratedFrom?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("charge")
        stringAdapter.toJson(writer, value_.charge)
        writer.name("paymentMethodDetails")
        paymentMethodDetailsAdapter.toJson(writer, value_.paymentMethodDetails)
        writer.name("setupAttempt")
        stringAdapter.toJson(writer, value_.setupAttempt)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GeneratedFrom").append(')')
    }
}

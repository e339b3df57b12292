/*
 * Converts OfflineLimitsApiModel to and from a JSON object with four integer keys. fromJson keeps
 * each field in a nullable local and fills it whenever its key arrives, in any order, while
 * skipping unknown keys. It builds the model only once the object closes, so a missing key or a
 * null value aborts the read. toJson writes all four keys in the declared order, and one Int
 * adapter serves every field.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenvevo.merchant.reader.offline.internal.MoshiAdapterHelper
import com.fenvevo.merchant.reader.offline.internal.StringBuilderHelper

internal class OfflineLimitsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfflineLimitsApiModel>() {
    /**
     * The position of each name in this list is the case number used in fromJson, so reordering it
     * means changing those cases to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_amount_per_session",
            "max_amount_per_transaction",
            "min_amount_per_transaction",
            "transaction_count_per_session")

    /**
     * Fetched for the primitive int type, and although the property name passed is only the first
     * field's, this one adapter decodes all four values.
     */
    private val intAdapter: JsonAdapter<Int> = MoshiAdapterHelper.adapterFor(moshi, Int::class.javaPrimitiveType!!, "maxAmountPerSession", "adapter(...)")

    override fun fromJson(reader: JsonReader): OfflineLimitsApiModel {
        // Each local stays null until its key is seen, which lets the constructor call below tell
        // an absent key from a present one.
        var maxAmountPerSession: Int? = null
        var maxAmountPerTransaction: Int? = null
        var minAmountPerTransaction: Int? = null
        var transactionCountPerSession: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull, so {"max_amount_per_session":
                // null} throws before the remaining keys are read.
                0 -> maxAmountPerSession = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmountPerSession", "max_amount_per_session", reader)
                1 -> maxAmountPerTransaction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmountPerTransaction", "max_amount_per_transaction", reader)
                2 -> minAmountPerTransaction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmountPerTransaction", "min_amount_per_transaction", reader)
                3 -> transactionCountPerSession = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionCountPerSession", "transaction_count_per_session", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so if both max keys are absent, the error names
        // max_amount_per_session first.
        return OfflineLimitsApiModel(
            maxAmountPerSession = maxAmountPerSession ?: throw Util.missingProperty("maxAmountPerSession", "max_amount_per_session", reader),
            maxAmountPerTransaction = maxAmountPerTransaction ?: throw Util.missingProperty("maxAmountPerTransaction", "max_amount_per_transaction", reader),
            minAmountPerTransaction = minAmountPerTransaction ?: throw Util.missingProperty("minAmountPerTransaction", "min_amount_per_transaction", reader),
            transactionCountPerSession = transactionCountPerSession ?: throw Util.missingProperty("transactionCountPerSession", "transaction_count_per_session", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineLimitsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options, one name followed by one int value
        // each.
        writer.beginObject()
        writer.name("max_amount_per_session")
        intAdapter.toJson(writer, value_.maxAmountPerSession)
        writer.name("max_amount_per_transaction")
        intAdapter.toJson(writer, value_.maxAmountPerTransaction)
        writer.name("min_amount_per_transaction")
        intAdapter.toJson(writer, value_.minAmountPerTransaction)
        writer.name("transaction_count_per_session")
        intAdapter.toJson(writer, value_.transactionCountPerSession)
        writer.endObject()
    }

    /**
     * 43 is the character count of the literal passed with it.
     */
    override fun toString(): String = StringBuilderHelper.buildString(43, "GeneratedJsonAdapter(OfflineLimitsApiModel)", "toString(...)")
}

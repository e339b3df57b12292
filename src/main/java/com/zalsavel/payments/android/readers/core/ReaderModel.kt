/*
 * The supported reader models, each with a fixed integer code. The code is used for plain
 * serialization and for Parcel transport. Each model also maps to one or more string identifiers,
 * and identifier is chosen by reader capabilities. deserialize and the Parcel creator turn a code
 * back into a model; an unknown code gives null from deserialize but throws from the creator.
 */
package com.zalsavel.payments.android.readers.core

import android.os.Parcel
import android.os.Parcelable
import o5.ReaderCapabilities

/**
 * Represent the supported Readers.
 */
enum class ReaderModel(private val model: Int) : Parcelable {
    DatecsV1(1),
    DatecsV2(2),
    DatecsTouchV1(5),
    ;

    init {
        // Runs once for each constant when the enum class loads. Codes 3 and 4 are reserved, so
        // any constant given either one fails class loading with AssertionError.
        if (model == 3 || model == 4) {
            throw AssertionError("these values were used for Miura, should NOT use anymore")
        }
    }

    /**
     * DatecsV1 accepts both of the identifiers that identifier can produce for it. This way, a
     * value from identifier always matches its own model here, whatever the capabilities are.
     */
    fun hasIdentifier(identifier: String): Boolean {
        return when (this) {
            DatecsV1 -> identifier == "com.zalsavel.reader.datecs.1" ||
                    identifier == "com.zalsavel.reader.datecs.1.no_ctls"
            DatecsV2 -> identifier == "com.zalsavel.reader.datecs.2"
            DatecsTouchV1 -> identifier == "com.zalsavel.reader.datecs.touch.1"
        }
    }

    fun identifier(capabilities: ReaderCapabilities): String {
        return when (this) {
            // Uses the base identifier when the reader supports contactless, and the .no_ctls
            // variant when it does not.
            DatecsV1 -> if (capabilities.contactlessSupported) {
                "com.zalsavel.reader.datecs.1"
            } else {
                "com.zalsavel.reader.datecs.1.no_ctls"
            }
            DatecsV2 -> "com.zalsavel.reader.datecs.2"
            DatecsTouchV1 -> "com.zalsavel.reader.datecs.touch.1"
        }
    }

    /**
     * Spells out each name, so the text does not depend on the enum's own name.
     */
    override fun toString(): String {
        return when (this) {
            DatecsV1 -> "DatecsV1"
            DatecsV2 -> "DatecsV2"
            DatecsTouchV1 -> "DatecsTouchV1"
        }
    }

    override fun describeContents() = 0

    fun serialize(): Int {
        return model
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(model)
    }

    class ModelCreator : Parcelable.Creator<ReaderModel> {
        override fun createFromParcel(parcel: Parcel): ReaderModel {
            val value = parcel.readInt()
            // Unlike deserialize, an unknown code read from a Parcel is an error, not a null.
            return fromValue(value) ?: throw IllegalStateException("Should never happen")
        }

        override fun newArray(size: Int): Array<ReaderModel?> = arrayOfNulls(size)

        companion object {
            @JvmStatic
            fun fromValue(value: Int): ReaderModel? {
                for (m in values()) {
                    if (m.model == value) {
                        return m
                    }
                }
                return null
            }
        }
    }

    companion object {
        @JvmStatic
        fun deserialize(value: Int): ReaderModel? {
            return ModelCreator.fromValue(value)
        }
        @JvmField
        val CREATOR = ModelCreator()
    }
}

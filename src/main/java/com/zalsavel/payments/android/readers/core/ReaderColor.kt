/*
 * Reader colours, each tied to a fixed integer code. The code is the value that serialize returns
 * and that writeToParcel writes, and deserialize or CREATOR maps a code back to its constant.
 */
package com.zalsavel.payments.android.readers.core

import android.os.Parcel
import android.os.Parcelable

enum class ReaderColor(private val color: Int) : Parcelable {
    Unknown(0),
    White(1),
    Black(2),
    Ocean(3),
    ;

    fun serialize(): Int {
        return color
    }

    override fun describeContents() = 0

    /**
     * A null destination writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(color)
    }

    class ColorCreator : Parcelable.Creator<ReaderColor> {
        override fun createFromParcel(parcel: Parcel): ReaderColor {
            val value = parcel.readInt()
            return fromValue(value)
        }

        override fun newArray(size: Int): Array<ReaderColor?> = arrayOfNulls(size)

        companion object {
            // Does a linear scan over the constants, comparing codes. For example, 3 gives Ocean,
            // while a code such as 7 throws RuntimeException rather than returning a default.
            @JvmStatic fun fromValue(value: Int): ReaderColor {
                for (m in values()) {
                    if (m.color == value) {
                        return m
                    }
                }
                throw RuntimeException("Unknown ordinal $value")
            }
        }
    }

    companion object {
        @JvmStatic
        fun deserialize(value: Int): ReaderColor {
            return ColorCreator.fromValue(value)
        }

        @JvmField
        val CREATOR = ColorCreator()
    }
}

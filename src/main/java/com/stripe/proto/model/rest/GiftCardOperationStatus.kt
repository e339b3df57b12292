/*
 * Maps the proto3 gift card operation status numbers 0 to 2 to enum constants and back. ADAPTER
 * takes status_unspecified as its proto3 default and hands number lookups to fromValue.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class GiftCardOperationStatus(
    public override val `value`: Int,
) : WireEnum {
    status_unspecified(0),
    succeeded(1),
    failed(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftCardOperationStatus> = object :
            EnumAdapter<GiftCardOperationStatus>(
            GiftCardOperationStatus::class, 
            Syntax.PROTO_3, 
            status_unspecified
        ) {
            public override fun fromValue(`value`: Int): GiftCardOperationStatus? =
                GiftCardOperationStatus.fromValue(value)
        }

        /**
         * Any number outside 0..2, e.g. 3 or -1, yields null, which leaves the unmatched number
         * for the caller or EnumAdapter to handle.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): GiftCardOperationStatus? = when (value) {
            0 -> status_unspecified
            1 -> succeeded
            2 -> failed
            else -> null
        }
    }
}

/*
 * Maps proto3 gift card operation type numbers to enum constants and back. ADAPTER takes
 * type_unspecified as its proto3 default and hands number lookups to fromValue.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class GiftCardOperationType(
    public override val `value`: Int,
) : WireEnum {
    type_unspecified(0),
    activation(1),
    /**
     * The numbering skips 2, so reload is 3 and no constant carries the value 2.
     */
    reload(3),
    cashout(4),
    /**
     * Balance check.
     */
    balance_check(5),
    /**
     * The three void operations take 6 to 8 in the same order as activation, reload and cashout.
     */
    activation_void(6),
    reload_void(7),
    cashout_void(8),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftCardOperationType> = object :
            EnumAdapter<GiftCardOperationType>(
            GiftCardOperationType::class, 
            Syntax.PROTO_3, 
            type_unspecified
        ) {
            public override fun fromValue(`value`: Int): GiftCardOperationType? =
                GiftCardOperationType.fromValue(value)
        }

        /**
         * Returns null for 2, for negatives and for anything above 8. For example, fromValue(2) is
         * null even though 2 lies between defined values.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): GiftCardOperationType? = when (value) {
            0 -> type_unspecified
            1 -> activation
            3 -> reload
            4 -> cashout
            5 -> balance_check
            6 -> activation_void
            7 -> reload_void
            8 -> cashout_void
            else -> null
        }
    }
}

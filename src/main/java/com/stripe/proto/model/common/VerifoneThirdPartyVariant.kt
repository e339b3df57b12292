/*
 * Encodes a Verifone hardware variant as a proto3 enum numbered 0..3, where 0,
 * VERIFONE_VARIANT_NOT_SET, is the adapter's default.
 */
package com.stripe.proto.model.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class VerifoneThirdPartyVariant(
  override val value: Int
) : WireEnum {
  VERIFONE_VARIANT_NOT_SET(0),

  VERIFONE_BASE(1),

  VERIFONE_A(2),

  VERIFONE_A_PLUS(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifoneThirdPartyVariant> =
        object :
            EnumAdapter<VerifoneThirdPartyVariant>(VerifoneThirdPartyVariant::class,
            Syntax.PROTO_3, VERIFONE_VARIANT_NOT_SET) {
          override fun fromValue(value: Int): VerifoneThirdPartyVariant? =
              VerifoneThirdPartyVariant.fromValue(value)
        }

    @JvmStatic
    fun fromValue(value: Int): VerifoneThirdPartyVariant? = when (value) {
      0 -> VERIFONE_VARIANT_NOT_SET
      1 -> VERIFONE_BASE
      2 -> VERIFONE_A
      3 -> VERIFONE_A_PLUS
      else -> null
    }
  }
}

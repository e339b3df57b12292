package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Key block type specification
 */
public enum class KeyBlockType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Invalid or unspecified key block type
   */
  KEY_BLOCK_TYPE_INVALID(0),
  /**
   * Data Encryption Key
   */
  DEK(1),
  /**
   * MAC Key
   */
  MACK(2),
  /**
   * PIN Encryption Key
   */
  PEK(3),
  /**
   * Transaction Encryption Key
   */
  TEK(4),
  /**
   * CMAC Key
   */
  CMACK(5),
  /**
   * No doc comment is given for this key block type, so its meaning is taken only from its wire
   * value 6.
   */
  SPOC_MK_SR(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyBlockType> = object :
        EnumAdapter<KeyBlockType>(
      KeyBlockType::class,
      Syntax.PROTO_3,
      KEY_BLOCK_TYPE_INVALID
    ) {
      // Delegates to the companion lookup so an unrecognised number yields null rather than
      // throwing.
      override fun fromValue(`value`: Int): KeyBlockType? = KeyBlockType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): KeyBlockType? = when (value) {
      0 -> KEY_BLOCK_TYPE_INVALID
      1 -> DEK
      2 -> MACK
      3 -> PEK
      4 -> TEK
      5 -> CMACK
      6 -> SPOC_MK_SR
      else -> null
    }
  }
}

/*
 * Models a screen transition animation as a protobuf oneof named "animation": either a field-less
 * SystemDefault marker or a Custom choice that names a package and its enter and exit animation
 * resources. Each of the three message classes pairs an immutable value type with a mutable
 * Builder, and the Builder returns to the value type through build(). A companion ADAPTER on each
 * class does the sizing, encoding, decoding and redaction. The outer adapter hands tag 1 to
 * SystemDefault.ADAPTER and tag 2 to Custom.ADAPTER. Tags it does not recognise are kept as
 * unknownFields bytes, and encoding writes them back after the known fields.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * At most one arm may be set, and both may be null when no animation has been chosen.
 * unknownFields holds the raw bytes of any tags the decoder did not recognise.
 */
class AppTransitionAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.AppTransitionAnimation${'$'}SystemDefault#ADAPTER",
    jsonName = "systemDefault",
    oneofName = "animation",
    schemaIndex = 0,
  )
  @JvmField
  val system_default: SystemDefault? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.sdk.AppTransitionAnimation${'$'}Custom#ADAPTER",
    oneofName = "animation",
    schemaIndex = 1,
  )
  @JvmField
  val custom: Custom? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTransitionAnimation, AppTransitionAnimation.Builder>(ADAPTER, unknownFields) {
  init {
    // Runs on every construction path, including build(), copy() and ADAPTER.decode(). So an input
    // that sets both arms fails here with IllegalArgumentException instead of producing an
    // ambiguous value.
    require(countNonNull(system_default, custom) <= 1) {
      "At most one of system_default, custom may be non-null"
    }
  }

  /**
   * Copies both arms and the retained unknown bytes, so newBuilder().build() yields a value equal
   * to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.system_default = system_default
    builder.custom = custom
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Because this goes through the constructor, switching arms needs the other arm passed as null.
   * For example, copy(custom = c) on a value that already has system_default set would throw.
   */
  fun copy(
    system_default: SystemDefault? = this.system_default,
    custom: Custom? = this.custom,
    unknownFields: ByteString = this.unknownFields,
  ): AppTransitionAnimation =
      AppTransitionAnimation(system_default = system_default, custom = custom,
      unknownFields = unknownFields)

  /**
   * Retained unknown bytes take part in equality, so two values with identical arms but different
   * unrecognised tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTransitionAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (system_default != other.system_default) return false
    if (custom != other.custom) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, and 0 stands for "not yet computed". A
   * value whose real hash is 0 is therefore recomputed on every call. Each step folds one more
   * field in as result * 37 + fieldHash, with a null arm counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (system_default?.hashCode() ?: 0)
      result = result * 37 + (custom?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null arms are skipped, so a value with neither arm set prints as "AppTransitionAnimation{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (system_default != null) result += """system_default=$system_default"""
    if (custom != null) result += """custom=$custom"""
    return result.joinToString(prefix = "AppTransitionAnimation{", separator = ", ", postfix = "}")
  }

  /**
   * The Builder does not check the oneof rule itself: both fields can be assigned, and the
   * constructor's require rejects that only when build() runs.
   */
  class Builder : Message.Builder<AppTransitionAnimation, Builder>() {
    @JvmField
    var system_default: SystemDefault? = null

    @JvmField
    var custom: Custom? = null

    override fun build(): AppTransitionAnimation =
        AppTransitionAnimation(system_default = system_default, custom = custom,
        unknownFields = buildUnknownFields())
  }

  /**
   * Under proto3 OMIT_IDENTITY, the empty string is both the default and the "not set" state. An
   * empty field is never written, and a missing field decodes as "".
   */
  class Custom(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "packageName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val package_name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "enterAnimResName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val enter_anim_res_name: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "exitAnimResName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    val exit_anim_res_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Custom, Custom.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.package_name = package_name
      builder.enter_anim_res_name = enter_anim_res_name
      builder.exit_anim_res_name = exit_anim_res_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      package_name: String = this.package_name,
      enter_anim_res_name: String = this.enter_anim_res_name,
      exit_anim_res_name: String = this.exit_anim_res_name,
      unknownFields: ByteString = this.unknownFields,
    ): Custom = Custom(package_name = package_name, enter_anim_res_name = enter_anim_res_name,
        exit_anim_res_name = exit_anim_res_name, unknownFields = unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Custom) return false
      if (unknownFields != other.unknownFields) return false
      if (package_name != other.package_name) return false
      if (enter_anim_res_name != other.enter_anim_res_name) return false
      if (exit_anim_res_name != other.exit_anim_res_name) return false
      return true
    }

    /**
     * Uses the same caching scheme as the outer hashCode, folding in the three strings in tag
     * order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + package_name.hashCode()
        result = result * 37 + enter_anim_res_name.hashCode()
        result = result * 37 + exit_anim_res_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer toString, all three fields are always printed, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """package_name=$package_name"""
      result += """enter_anim_res_name=$enter_anim_res_name"""
      result += """exit_anim_res_name=$exit_anim_res_name"""
      return result.joinToString(prefix = "Custom{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Custom, Builder>() {
      @JvmField
      var package_name: String = ""

      @JvmField
      var enter_anim_res_name: String = ""

      @JvmField
      var exit_anim_res_name: String = ""

      override fun build(): Custom =
          Custom(package_name = package_name, enter_anim_res_name = enter_anim_res_name,
          exit_anim_res_name = exit_anim_res_name, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Custom> = object : ProtoAdapter<Custom>(
        FieldEncoding.LENGTH_DELIMITED, 
        Custom::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation.Custom", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Only non-empty strings add to the size, and the retained unknown bytes add their raw
        // length. A Custom with all strings empty and no unknown bytes therefore sizes to 0.
        override fun encodedSize(value: Custom): Int {
          var size = value.unknownFields.size
          if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.package_name)
          if (value.enter_anim_res_name != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.enter_anim_res_name)
          if (value.exit_anim_res_name != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.exit_anim_res_name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Custom) {
          if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.package_name)
          if (value.enter_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.enter_anim_res_name)
          if (value.exit_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.exit_anim_res_name)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go in the opposite order:
        // unknown bytes, then tags 3, 2, 1. The resulting byte sequence is the same as the forward
        // encode's.
        override fun encode(writer: ReverseProtoWriter, value: Custom) {
          writer.writeBytes(value.unknownFields)
          if (value.exit_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.exit_anim_res_name)
          if (value.enter_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.enter_anim_res_name)
          if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.package_name)
        }

        // Each tag assignment overwrites the previous one, so if a tag repeats in the input, the
        // last occurrence wins. Tags that never appear stay "".
        override fun decode(reader: ProtoReader): Custom {
          var package_name: String = ""
          var enter_anim_res_name: String = ""
          var exit_anim_res_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> package_name = ProtoAdapter.STRING.decode(reader)
              2 -> enter_anim_res_name = ProtoAdapter.STRING.decode(reader)
              3 -> exit_anim_res_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Custom(
            package_name = package_name,
            enter_anim_res_name = enter_anim_res_name,
            exit_anim_res_name = exit_anim_res_name,
            unknownFields = unknownFields
          )
        }

        // Only the retained unknown bytes are dropped; the package and resource names pass through
        // unchanged.
        override fun redact(value: Custom): Custom = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries no fields of its own. A non-null instance signals the system-default arm, and it may
   * still hold unrecognised bytes.
   */
  class SystemDefault(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SystemDefault, SystemDefault.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(unknownFields: ByteString = this.unknownFields): SystemDefault =
        SystemDefault(unknownFields = unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SystemDefault) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Unlike the other two classes, this hash is not cached and is just the hash of the unknown
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The list is always empty, so this always prints "SystemDefault{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "SystemDefault{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SystemDefault, Builder>() {
      override fun build(): SystemDefault = SystemDefault(unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SystemDefault> = object : ProtoAdapter<SystemDefault>(
        FieldEncoding.LENGTH_DELIMITED, 
        SystemDefault::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation.SystemDefault", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        override fun encodedSize(value: SystemDefault): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: SystemDefault) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: SystemDefault) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): SystemDefault {
          // Every tag in this message is unrecognised, so all of them are read into unknownFields
          // and kept for re-encoding.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return SystemDefault(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: SystemDefault): SystemDefault = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppTransitionAnimation> = object :
        ProtoAdapter<AppTransitionAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTransitionAnimation::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: AppTransitionAnimation): Int {
        var size = value.unknownFields.size
        // A null arm contributes 0, but a present one always counts, even when it is empty. For
        // example, system_default = SystemDefault() costs 2 bytes: one key byte (field 1, wire
        // type 2, giving 1 shl 3 or 2 = 10) and one length byte of 0. Those two bytes are how the
        // chosen arm survives a round trip.
        size += SystemDefault.ADAPTER.encodedSizeWithTag(1, value.system_default)
        size += Custom.ADAPTER.encodedSizeWithTag(2, value.custom)
        return size
      }

      // Null arms write nothing, and the unknown bytes follow the known fields, so the output
      // matches the size computed above.
      override fun encode(writer: ProtoWriter, value: AppTransitionAnimation) {
        SystemDefault.ADAPTER.encodeWithTag(writer, 1, value.system_default)
        Custom.ADAPTER.encodeWithTag(writer, 2, value.custom)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse of the forward encode so that the final bytes come out in the same
      // order.
      override fun encode(writer: ReverseProtoWriter, value: AppTransitionAnimation) {
        writer.writeBytes(value.unknownFields)
        Custom.ADAPTER.encodeWithTag(writer, 2, value.custom)
        SystemDefault.ADAPTER.encodeWithTag(writer, 1, value.system_default)
      }

      // If the input carries both tag 1 and tag 2, both locals get set and the constructor below
      // throws. A repeated tag 2 replaces the earlier Custom instead of combining with it.
      override fun decode(reader: ProtoReader): AppTransitionAnimation {
        var system_default: SystemDefault? = null
        var custom: Custom? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_default = SystemDefault.ADAPTER.decode(reader)
            2 -> custom = Custom.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppTransitionAnimation(
          system_default = system_default,
          custom = custom,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever arm is present through that arm's own adapter, so unknown bytes are
      // removed at both levels. The strings inside Custom are kept.
      override fun redact(value: AppTransitionAnimation): AppTransitionAnimation = value.copy(
        system_default = value.system_default?.let(SystemDefault.ADAPTER::redact),
        custom = value.custom?.let(Custom.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

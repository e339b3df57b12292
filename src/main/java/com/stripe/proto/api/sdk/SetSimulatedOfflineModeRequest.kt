/*
 * Carries one enum setting, the simulated offline mode for the reader, as a proto3 Wire message.
 * The companion ADAPTER turns instances into wire bytes and back. newBuilder and Builder.build
 * copy the field and any unknown fields across, so a decoded message can be changed and re-encoded
 * without losing data it could not read. The nested enum's own adapter maps the wire numbers 0 to
 * 3 to constants, and the default DISABLED (0) is never written out.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString as ByteString1

/**
 * Used to set the simulated offline mode for the reader.
 */
public class SetSimulatedOfflineModeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest${'$'}SimulatedOfflineMode#ADAPTER",
    jsonName = "readerOfflineMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val reader_offline_mode: SetSimulatedOfflineModeRequest.SimulatedOfflineMode =
      SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED,
  unknownFields: ByteString1 = ByteString1.EMPTY,
) : Message<SetSimulatedOfflineModeRequest, SetSimulatedOfflineModeRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Seeds a fresh Builder with this message's mode and its raw unknown bytes, so calling build()
   * on an unchanged builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reader_offline_mode = reader_offline_mode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only if both the mode and the unknown-field bytes match, so a message
   * holding an unrecognized tag differs from one without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetSimulatedOfflineModeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reader_offline_mode != other.reader_offline_mode) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed; a result that happens
   * to be 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reader_offline_mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Shows only the mode; unknown fields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reader_offline_mode=$reader_offline_mode"""
    return result.joinToString(prefix =
        "SetSimulatedOfflineModeRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(reader_offline_mode: SetSimulatedOfflineModeRequest.SimulatedOfflineMode =
      this.reader_offline_mode, unknownFields: ByteString1 = this.unknownFields):
      SetSimulatedOfflineModeRequest = SetSimulatedOfflineModeRequest(reader_offline_mode,
      unknownFields)

  /**
   * Mutable counterpart filled by newBuilder; its mode starts at DISABLED, the same as the
   * constructor default.
   */
  public class Builder :
      Message.Builder<SetSimulatedOfflineModeRequest, Builder>() {
    @JvmField
    public var reader_offline_mode: SetSimulatedOfflineModeRequest.SimulatedOfflineMode =
        SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED

    public override fun build(): SetSimulatedOfflineModeRequest = SetSimulatedOfflineModeRequest(
        reader_offline_mode = reader_offline_mode,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries the number written on the wire, and fromValue and ADAPTER rely on these
   * numbers, so changing one changes the encoding.
   */
  public enum class SimulatedOfflineMode(
    override val `value`: Int,
  ) : WireEnum {
    SIMULATED_OFFLINE_MODE_DISABLED(0),
    SIMULATED_OFFLINE_MODE_IMMEDIATE(1),
    SIMULATED_OFFLINE_MODE_TIMEOUT(2),
    SIMULATED_OFFLINE_MODE_INTERMITTENT(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SimulatedOfflineMode> = object :
          EnumAdapter<SimulatedOfflineMode>(
          SimulatedOfflineMode::class,
          Syntax.PROTO_3,
          SIMULATED_OFFLINE_MODE_DISABLED
      ) {
        // Returns null for numbers outside 0..3, which the base EnumAdapter turns into
        // EnumConstantNotFoundException during decode.
        public override fun fromValue(`value`: Int): SimulatedOfflineMode? =
            SimulatedOfflineMode.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SimulatedOfflineMode? = when (value) {
        0 -> SIMULATED_OFFLINE_MODE_DISABLED
        1 -> SIMULATED_OFFLINE_MODE_IMMEDIATE
        2 -> SIMULATED_OFFLINE_MODE_TIMEOUT
        3 -> SIMULATED_OFFLINE_MODE_INTERMITTENT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSimulatedOfflineModeRequest> = object :
        ProtoAdapter<SetSimulatedOfflineModeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetSimulatedOfflineModeRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Size is the unknown bytes plus, when the mode is not DISABLED, a tag and a varint value;
      // for TIMEOUT that is one tag byte and one value byte, adding 2.
      public override fun encodedSize(`value`: SetSimulatedOfflineModeRequest): Int {
        var size = value.unknownFields.size
        if (value.reader_offline_mode !=
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
            size += SetSimulatedOfflineModeRequest.SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(1,
            value.reader_offline_mode)
        return size
      }

      // Must skip exactly the same case as encodedSize, or the length prefix an enclosing message
      // writes would not match the bytes that follow.
      public override fun encode(writer: ProtoWriter, `value`: SetSimulatedOfflineModeRequest)  {
        if (value.reader_offline_mode !=
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1,
            value.reader_offline_mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first here
      // in order to come out after field 1, the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SetSimulatedOfflineModeRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.reader_offline_mode !=
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED)
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1,
            value.reader_offline_mode)
      }

      // Starts from DISABLED because proto3 omits the default, so input with no tag 1 decodes to
      // DISABLED.
      public override fun decode(reader: ProtoReader): SetSimulatedOfflineModeRequest {
        var reader_offline_mode: SetSimulatedOfflineModeRequest.SimulatedOfflineMode =
            SetSimulatedOfflineModeRequest.SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_DISABLED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no constant, such as 7, leaves the mode at DISABLED and is kept as a
            // varint unknown field, so re-encoding writes 7 back out.
            1 -> try {
              reader_offline_mode = SetSimulatedOfflineModeRequest.SimulatedOfflineMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SetSimulatedOfflineModeRequest(
          reader_offline_mode = reader_offline_mode,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; the mode is kept as it is.
      public override fun redact(`value`: SetSimulatedOfflineModeRequest):
          SetSimulatedOfflineModeRequest = value.copy(
        unknownFields = ByteString1.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

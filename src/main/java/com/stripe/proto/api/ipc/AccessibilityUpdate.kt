/*
 * Defines a protocol-buffers message on the Wire runtime that holds at most one nested status,
 * which in turn holds a single three-valued enum. Values are built through the constructors,
 * copy() or the Builder classes. Each ADAPTER turns them into field 1 plus any retained unknown
 * bytes, and reads them back. On decode, tags and enum numbers the code does not recognise are
 * kept as unknown fields, so re-encoding writes them out again. Equality and the cached hash cover
 * both the field and those bytes, and redaction drops the unknown bytes at both levels.
 */
package com.stripe.proto.api.ipc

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
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class AccessibilityUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus#ADAPTER",
    oneofName = "updateMessage",
    schemaIndex = 0
  )
  @JvmField
  val talkbackSessionStatus: TalkbackSessionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccessibilityUpdate, AccessibilityUpdate.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the field and the unknown bytes, so calling build() on an untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.talkbackSessionStatus = talkbackSessionStatus
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccessibilityUpdate) return false
    // Unknown bytes count toward equality. Two messages with the same status but different
    // retained unknown fields are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (talkbackSessionStatus != other.talkbackSessionStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A hash that really is 0
    // is recomputed on each call, which gives the same value because the message is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null status adds 0, so with an unknown-field hash h the result is h * 37.
      result = result * 37 + (talkbackSessionStatus?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null status is left out, so an empty message prints as "AccessibilityUpdate{}".
    if (talkbackSessionStatus != null) result += """talkbackSessionStatus=$talkbackSessionStatus"""
    return result.joinToString(prefix = "AccessibilityUpdate{", separator = ", ", postfix = "}")
  }

  fun copy(
    talkbackSessionStatus: TalkbackSessionStatus? = this.talkbackSessionStatus,
    unknownFields: ByteString = this.unknownFields
  ): AccessibilityUpdate = AccessibilityUpdate(talkbackSessionStatus, unknownFields)

  /**
   * Holds a proto3 enum field. OMIT_IDENTITY means the default NONE is never written, so a status
   * set to NONE encodes to an empty body.
   */
  class TalkbackSessionStatus(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.ipc.AccessibilityUpdate${'$'}TalkbackSessionStatus${'$'}SessionType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @JvmField
    val sessionType: SessionType = SessionType.NONE,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TalkbackSessionStatus, TalkbackSessionStatus.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sessionType = sessionType
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TalkbackSessionStatus) return false
      if (unknownFields != other.unknownFields) return false
      if (sessionType != other.sessionType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sessionType.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Always printed, even when it holds the default NONE.
      result += """sessionType=$sessionType"""
      return result.joinToString(prefix = "TalkbackSessionStatus{", separator = ", ", postfix =
          "}")
    }

    fun copy(
      sessionType: SessionType = this.sessionType,
      unknownFields: ByteString = this.unknownFields
    ): TalkbackSessionStatus = TalkbackSessionStatus(sessionType, unknownFields)

    // Each constant's number is its wire value, and NONE (0) is the proto3 default.
    enum class SessionType(
      override val `value`: Int
    ) : WireEnum {
      NONE(0),
      HEADPHONES(1),
      SPEAKER(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SessionType> = object : EnumAdapter<SessionType>(
            SessionType::class,
            Syntax.PROTO_3, 
            NONE
        ) {
          // Delegates to fromValue. A null result there makes the enum adapter's decode throw
          // EnumConstantNotFoundException, which the message decoder catches.
          override fun fromValue(`value`: Int): SessionType? = SessionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): SessionType? = when (value) {
          0 -> NONE
          1 -> HEADPHONES
          2 -> SPEAKER
          else -> null
        }
      }
    }

    // Starts at NONE, so a builder that is never set produces the default status. build() attaches
    // whatever unknown fields were added.
    class Builder : Message.Builder<TalkbackSessionStatus, Builder>() {
      @JvmField
      var sessionType: SessionType = SessionType.NONE

      fun sessionType(sessionType: SessionType): Builder {
        this.sessionType = sessionType
        return this
      }

      override fun build(): TalkbackSessionStatus = TalkbackSessionStatus(
          sessionType = sessionType,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TalkbackSessionStatus> = object :
          ProtoAdapter<TalkbackSessionStatus>(
            FieldEncoding.LENGTH_DELIMITED, 
            TalkbackSessionStatus::class, 
            "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate.TalkbackSessionStatus",
            Syntax.PROTO_3, 
            null,
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
          ) {
        override fun encodedSize(`value`: TalkbackSessionStatus): Int {
          var size = value.unknownFields.size
          // NONE adds nothing. HEADPHONES adds 2 bytes: one for the key (field 1, varint) and one
          // for the value 1.
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) size +=
              TalkbackSessionStatus.SessionType.ADAPTER.encodedSizeWithTag(1, value.sessionType)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TalkbackSessionStatus) {
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) TalkbackSessionStatus.SessionType.ADAPTER.encodeWithTag(
              writer, 
              1, 
              value.sessionType
          )
          // The field is written first and the retained unknown bytes after it.
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: TalkbackSessionStatus) {
          // A reverse writer fills its buffer from the back. Writing the unknown bytes first puts
          // them after field 1 in the output, matching the forward encoder's order.
          writer.writeBytes(value.unknownFields)
          if (value.sessionType != TalkbackSessionStatus.SessionType.NONE) TalkbackSessionStatus.SessionType.ADAPTER.encodeWithTag(writer, 1, value.sessionType)
        }

        override fun decode(reader: ProtoReader): TalkbackSessionStatus {
          // Starts at NONE, so input without tag 1 decodes to the default.
          var sessionType: TalkbackSessionStatus.SessionType = TalkbackSessionStatus.SessionType.NONE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                  sessionType = TalkbackSessionStatus.SessionType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // An unlisted number, such as 7, is kept as a varint unknown field and
                  // sessionType keeps its previous value. Re-encoding writes the 7 back through
                  // the unknown bytes.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              else -> reader.readUnknownField(tag)
            }
          }
          return TalkbackSessionStatus(
              sessionType = sessionType,
              unknownFields = unknownFields
          )
        }

        // Keeps the enum and drops only the unknown bytes.
        override fun redact(`value`: TalkbackSessionStatus): TalkbackSessionStatus =
            value.copy(
              sessionType = value.sessionType,
              unknownFields = ByteString.EMPTY
            )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Starts with a null status. build() attaches the unknown fields collected through
   * addUnknownFields.
   */
  class Builder : Message.Builder<AccessibilityUpdate, Builder>() {
    @JvmField
    var talkbackSessionStatus: TalkbackSessionStatus? = null

    fun talkbackSessionStatus(talkbackSessionStatus: TalkbackSessionStatus?): Builder {
      this.talkbackSessionStatus = talkbackSessionStatus
      return this
    }

    override fun build(): AccessibilityUpdate = AccessibilityUpdate(
        talkbackSessionStatus = talkbackSessionStatus,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccessibilityUpdate> = object :
        ProtoAdapter<AccessibilityUpdate>(
          FieldEncoding.LENGTH_DELIMITED, 
          AccessibilityUpdate::class, 
          "type.googleapis.com/com.stripe.proto.api.ipc.AccessibilityUpdate",
          Syntax.PROTO_3, 
          null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
      override fun encodedSize(`value`: AccessibilityUpdate): Int {
        var size = value.unknownFields.size
        // A null status contributes 0 bytes. A non-null status holding NONE still costs 2 bytes:
        // the key and a zero length prefix.
        size += AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodedSizeWithTag(1,
            value.talkbackSessionStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AccessibilityUpdate) {
        // Writes nothing for a null status, so an unset field is absent from the output rather
        // than encoded as empty.
        AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1,
            value.talkbackSessionStatus)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AccessibilityUpdate) {
        writer.writeBytes(value.unknownFields)
        // Same back-to-front order as the nested adapter, so the unknown bytes end up after field
        // 1.
        AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.encodeWithTag(writer, 1,
            value.talkbackSessionStatus)
      }

      override fun decode(reader: ProtoReader): AccessibilityUpdate {
        var talkbackSessionStatus: AccessibilityUpdate.TalkbackSessionStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the earlier one with no merging, so the last one
            // in the input wins.
            1 -> talkbackSessionStatus = AccessibilityUpdate.TalkbackSessionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccessibilityUpdate(
            talkbackSessionStatus = talkbackSessionStatus,
            unknownFields = unknownFields
        )
      }

      // Redacts the nested status through its own adapter, clearing its unknown bytes too. A null
      // status stays null.
      override fun redact(`value`: AccessibilityUpdate): AccessibilityUpdate = value.copy(
          talkbackSessionStatus = value.talkbackSessionStatus?.let(AccessibilityUpdate.TalkbackSessionStatus.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

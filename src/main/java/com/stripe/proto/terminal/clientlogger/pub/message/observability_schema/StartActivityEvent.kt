/*
 * Models a proto3 activity-start event whose only field is an optional nested Intent carrying
 * action and component-name strings. Each message has a ProtoAdapter that measures, encodes,
 * decodes and redacts it. Decoding walks the tags with ProtoReader, keeps recognised fields and
 * captures every other tag as raw unknownFields bytes, so re-encoding writes them back. Builders
 * and copy() carry the unknown bytes along, and hashCode caches its result in the base Message
 * field.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Immutable event message, where a null intent means the field was absent on the wire and
 * unknownFields holds the bytes of tags this class does not recognise.
 */
public class StartActivityEvent(
  intent: Intent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartActivityEvent, StartActivityEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is tied to Intent.ADAPTER here. OMIT_IDENTITY means the field is left out when it holds
   * its identity value, which for this message field is null.
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent${'$'}Intent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val intent: Intent? = intent

  /**
   * Copies the intent reference and the preserved unknown bytes, so calling build() on the result
   * gives an event equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.intent = intent
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two events with equal intents but different preserved
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartActivityEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (intent != other.intent) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero in the cached field means the hash has not been computed yet. A message whose hash
    // really is 0 is recomputed on every call, which is harmless but not cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null intent adds 0, so an absent intent hashes the same way each time.
      result = result * 37 + (intent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null intent is left out, so an empty event prints as "StartActivityEvent{}".
    if (intent != null) result += """intent=$intent"""
    return result.joinToString(prefix = "StartActivityEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Makes a new event instead of changing this one; arguments that are not given keep the current
   * values.
   */
  public fun copy(intent: Intent? = this.intent, unknownFields: ByteString = this.unknownFields):
      StartActivityEvent = StartActivityEvent(intent, unknownFields)

  public class Builder : Message.Builder<StartActivityEvent, Builder>() {
    @JvmField
    public var intent: Intent? = null

    // Takes whatever unknown fields were added to the builder, for example the ones copied in by
    // newBuilder().
    public override fun build(): StartActivityEvent = StartActivityEvent(
      intent = intent,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * Nested message where an empty string is the proto3 default, so an empty action or component
   * name means the field was not sent.
   */
  public class Intent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val action: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "componentName",
      schemaIndex = 1,
    )
    @JvmField
    public val component_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Intent, Intent.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.action = action
      builder.component_name = component_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Intent) return false
      if (unknownFields != other.unknownFields) return false
      if (action != other.action) return false
      if (component_name != other.component_name) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + action.hashCode()
        result = result * 37 + component_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Both strings are always listed, even when empty, giving for example "Intent{action=,
      // component_name=}".
      result += """action=$action"""
      result += """component_name=$component_name"""
      return result.joinToString(prefix = "Intent{", separator = ", ", postfix = "}")
    }

    public fun copy(
      action: String = this.action,
      component_name: String = this.component_name,
      unknownFields: ByteString = this.unknownFields,
    ): Intent = Intent(action, component_name, unknownFields)

    public class Builder : Message.Builder<Intent, Builder>() {
      @JvmField
      public var action: String = ""

      @JvmField
      public var component_name: String = ""

      public override fun build(): Intent = Intent(
        action = action,
        component_name = component_name,
        unknownFields = buildUnknownFields(),
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Intent> = object : ProtoAdapter<Intent>(
        FieldEncoding.LENGTH_DELIMITED, 
        Intent::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent.Intent", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
      ) {
        // Has to agree byte for byte with encode(). Empty strings add nothing, and the unknown
        // bytes are counted in full.
        public override fun encodedSize(`value`: Intent): Int {
          var size = value.unknownFields.size
          if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,value.action)
          if (value.component_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.component_name)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Intent) {
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
          if (value.component_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.component_name)
          // With the forward writer, unknown fields come after the known ones.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // and the byte layout matches the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Intent) {
          writer.writeBytes(value.unknownFields)
          if (value.component_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.component_name)
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        }

        public override fun decode(reader: ProtoReader): Intent {
          var action: String = ""
          var component_name: String = ""
          // forEachTag reads until the message ends. If a tag appears twice, the later value
          // overwrites the earlier one, and any other tag goes into the returned unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> action = ProtoAdapter.STRING.decode(reader)
              2 -> component_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Intent(
            action = action,
            component_name = component_name,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed; action and component_name stay as they are.
        public override fun redact(`value`: Intent): Intent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartActivityEvent> = object : ProtoAdapter<StartActivityEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartActivityEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StartActivityEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      public override fun encodedSize(`value`: StartActivityEvent): Int {
        var size = value.unknownFields.size
        // A null intent adds no bytes. A non-null Intent with both strings empty still costs a tag
        // and a zero length, so the field stays present after a round trip.
        size += Intent.ADAPTER.encodedSizeWithTag(1, value.intent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StartActivityEvent) {
        // Writes nothing when intent is null. Otherwise it writes tag 1, the size from
        // Intent.ADAPTER and then the nested bytes.
        Intent.ADAPTER.encodeWithTag(writer, 1, value.intent)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: StartActivityEvent) {
        writer.writeBytes(value.unknownFields)
        // Written after the unknown bytes because of the reverse order, which puts the intent
        // first in the final output.
        Intent.ADAPTER.encodeWithTag(writer, 1, value.intent)
      }

      public override fun decode(reader: ProtoReader): StartActivityEvent {
        var intent: Intent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Decodes the nested message from its length-delimited payload. A later occurrence of
            // tag 1 replaces the earlier Intent and is not merged with it.
            1 -> intent = Intent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartActivityEvent(
          intent = intent,
          unknownFields = unknownFields
        )
      }

      // Redaction goes down into the nested Intent as well, so unknown bytes are removed at both
      // levels.
      public override fun redact(`value`: StartActivityEvent): StartActivityEvent =
          value.copy(intent = value.intent?.let(Intent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

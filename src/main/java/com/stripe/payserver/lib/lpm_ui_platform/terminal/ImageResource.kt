/*
 * Wire proto3 message that holds an optional image and a download URL string. Its companion
 * ADAPTER encodes, decodes, sizes and redacts it. Fields at their identity values (null image,
 * empty URL) are never written. Unknown field bytes read during decode are kept through
 * newBuilder, copy and build, and written again on encode.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.terminal.terminal.pub.message.common.ImagePb
import okio.ByteString

/**
 * Tags 1 and 2 fix the wire numbers. OMIT_IDENTITY means a null image or an empty URL is left out
 * of the output.
 */
class ImageResource(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.common.ImagePb#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val image: ImagePb? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "downloadUrl",
    schemaIndex = 1,
  )
  @JvmField
  val download_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageResource, ImageResource.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.image = image
    builder.download_url = download_url
    // Unknown fields are carried into the builder so that a builder round trip does not drop them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  public fun copy(
    image: ImagePb? = this.image,
    download_url: String = this.download_url,
    unknownFields: ByteString = this.unknownFields(),
  ): ImageResource = ImageResource(image, download_url, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageResource) return false
    // Unknown bytes count toward equality, so two messages with the same image and URL but
    // different unknown fields are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (image != other.image) return false
    if (download_url != other.download_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // A null image adds 0, so only the unknown-field hash and the URL hash shape the result.
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + download_url.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The image is listed only when present. The URL is always listed, even when empty, and is
    // passed through sanitize first.
    if (image != null) result += """image=$image"""
    result += """download_url=${download_url.sanitize()}"""
    return result.joinToString(prefix = "ImageResource{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ImageResource, Builder>() {
    @JvmField
    public var image: ImagePb? = null

    @JvmField
    public var download_url: String = ""

    /**
     * The new message takes the unknown fields collected by this builder.
     */
    public override fun build(): ImageResource = ImageResource(
      image = image,
      download_url = download_url,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageResource> = object : ProtoAdapter<ImageResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageResource::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.ImageResource", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // Size is the unknown bytes plus the tagged size of each non-default field, so an empty
      // message with no unknown fields sizes to 0.
      public override fun encodedSize(value: ImageResource): Int {
        var size = value.unknownFields().size
        if (value.image != null) size += ImagePb.ADAPTER.encodedSizeWithTag(1, value.image)
        if (value.download_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.download_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ImageResource) {
        if (value.image != null) ImagePb.ADAPTER.encodeWithTag(writer, 1, value.image)
        if (value.download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.download_url)
        // Known fields come first in tag order, then the preserved unknown bytes.
        writer.writeBytes(value.unknownFields())
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then tag 2, then tag 1). This gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ImageResource) {
        writer.writeBytes(value.unknownFields())
        if (value.download_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.download_url)
        if (value.image != null) ImagePb.ADAPTER.encodeWithTag(writer, 1, value.image)
      }

      public override fun decode(reader: ProtoReader): ImageResource {
        var image: ImagePb? = null
        var download_url: String = ""
        // forEachTag returns the bytes gathered by readUnknownField. A repeated known tag replaces
        // the value read earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = ImagePb.ADAPTER.decode(reader)
            2 -> download_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageResource(
          image = image,
          download_url = download_url,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the URL, redacts the image through its own adapter and drops all unknown
      // fields.
      public override fun redact(`value`: ImageResource): ImageResource = value.copy(
        image = value.image?.let(ImagePb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

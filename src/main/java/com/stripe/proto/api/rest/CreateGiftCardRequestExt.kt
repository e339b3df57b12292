/*
 * Turns a CreateGiftCardRequest and its nested magstripe data into form fields. Control descends
 * from addCreateGiftCardRequest to addMagstripe, then addEncryptionData, addTrack2 and addDukpt.
 * Each level passes wrapWith(fieldName, context) as the child's context, so nested keys carry
 * their parents' path. A null field or nested message is skipped, along with everything beneath
 * it. Every function returns the same builder, so calls can be chained.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object CreateGiftCardRequestExt {
  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addCreateGiftCardRequest(message: CreateGiftCardRequest, context:
      String): FormBody.Builder {
    message.brand?.let {
      add(wrapWith("brand", context), it.toString())
    }
    // Magstripe is not added as one value. Its own fields are expanded under the "magstripe"
    // context instead.
    message.magstripe?.let {
      addMagstripe(it, wrapWith("magstripe", context))
    }
    return this
  }

  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addDukpt(message: CreateGiftCardRequest.Magstripe.EncryptionData.Track2.Dukpt,
      context: String): FormBody.Builder {
    message.ksn?.let {
      add(wrapWith("ksn", context), it.toString())
    }
    message.bdk_id?.let {
      add(wrapWith("bdk_id", context), it.toString())
    }
    return this
  }

  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addEncryptionData(message:
      CreateGiftCardRequest.Magstripe.EncryptionData, context: String): FormBody.Builder {
    message.format?.let {
      add(wrapWith("format", context), it.toString())
    }
    // When track_2 is absent, no encrypted_value, scheme or dukpt keys are written.
    message.track_2?.let {
      addTrack2(it, wrapWith("track_2", context))
    }
    return this
  }

  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addMagstripe(message: CreateGiftCardRequest.Magstripe, context:
      String): FormBody.Builder {
    message.encryption_data?.let {
      addEncryptionData(it, wrapWith("encryption_data", context))
    }
    return this
  }

  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addTrack2(message:
      CreateGiftCardRequest.Magstripe.EncryptionData.Track2, context: String): FormBody.Builder {
    message.encrypted_value?.let {
      add(wrapWith("encrypted_value", context), it.toString())
    }
    message.scheme?.let {
      add(wrapWith("scheme", context), it.toString())
    }
    // Dukpt adds ksn and bdk_id only when they are set. If both are null, no keys are added.
    message.dukpt?.let {
      addDukpt(it, wrapWith("dukpt", context))
    }
    return this
  }
}

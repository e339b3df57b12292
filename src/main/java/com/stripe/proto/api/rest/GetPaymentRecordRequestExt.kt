/*
 * Adds a GetPaymentRecordRequest's id as a URL query parameter, keyed by wrapWith with the
 * caller's context. A null id adds nothing. Also exposes a property reader that masks nothing.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import kotlin.reflect.KProperty1
import okhttp3.HttpUrl

object GetPaymentRecordRequestExt {
  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun HttpUrl.Builder.addGetPaymentRecordRequest(message: GetPaymentRecordRequest, context:
      String): HttpUrl.Builder {
    message.id?.let {
      addQueryParameter(wrapWith("id", context), it.toString())
    }
    return this
  }

  /**
   * Every property falls to the else branch and is returned as read from the message.
   */
  public fun KProperty1<GetPaymentRecordRequest, *>.getSanitizedProperty(
      message: GetPaymentRecordRequest): Any? = when (this) {
    else -> get(message)
  }
}

/*
 * Turns a CompleteStandardEmvTransactionRequest into form fields and gives a masked view of its
 * properties. Each non-null field is added under a key built by wrapWith from the field name and
 * the caller's context. A null field adds no key at all.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import kotlin.reflect.KProperty1
import okhttp3.FormBody

object CompleteStandardEmvTransactionRequestExt {
  @javax.`annotation`.Generated(
    value = ["com.squareup.wire.WireCompiler"],
    comments = "https://github.com/square/wire",
  )
  public fun FormBody.Builder.addCompleteStandardEmvTransactionRequest(
    message: CompleteStandardEmvTransactionRequest,
    context: String,
  ): FormBody.Builder {
    message.id?.let {
      add(wrapWith("id", context), it.toString())
    }
    message.card_action_result?.let {
      add(wrapWith("card_action_result", context), it.toString())
    }
    message.second_generate_application_cryptogram?.let {
      add(wrapWith("second_generate_application_cryptogram", context), it.toString())
    }
    message.client_secret?.let {
      add(wrapWith("client_secret", context), it.toString())
    }
    return this
  }

  /**
   * Returns "__redacted__" for id, second_generate_application_cryptogram and client_secret. Any
   * other property, such as card_action_result, is read from the message unchanged.
   */
  public fun KProperty1<CompleteStandardEmvTransactionRequest, *>.getSanitizedProperty(
      message: CompleteStandardEmvTransactionRequest): Any? = when (this) {
    CompleteStandardEmvTransactionRequest::id -> "__redacted__"
    CompleteStandardEmvTransactionRequest::second_generate_application_cryptogram ->
        "__redacted__"
    CompleteStandardEmvTransactionRequest::client_secret -> "__redacted__"
    else -> get(message)
  }
}

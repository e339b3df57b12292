/*
 * Writes a SendEmailReceiptRequest's fields onto one of three OkHttp builders: URL query
 * parameters, a URL-encoded form body, or multipart form-data parts. All three functions take the
 * same path. The payment intent is added once, when present. Then each non-null email_to entry is
 * added as its own parameter under a key built from "email_to", the caller's context and "[]", so
 * the list becomes repeated entries. Null values are skipped, and each function returns the same
 * builder so calls can be chained.
 */
package com.stripe.proto.api.rest

import com.stripe.bbpos.sdk.KeyBuilder
import com.stripe.wirecrpc.wrapWith

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody

public object SendEmailReceiptRequestExt {
  public fun HttpUrl.Builder.addSendEmailReceiptRequest(
    message: SendEmailReceiptRequest,
    context: String,
  ): HttpUrl.Builder {
    val sendEmailReceiptRequest = message
    sendEmailReceiptRequest.payment_intent?.toString()?.let {
      val key = wrapWith("payment_intent", context)
      addQueryParameter(key, it)
    }
    // Entries are added in list order, and an empty list adds no parameters.
    for (element in sendEmailReceiptRequest.email_to) {
      element?.toString()?.let {
        addQueryParameter(KeyBuilder.buildKey("email_to", context, "[]", StringBuilder()), it)
      }
    }
    return this
  }

  public fun FormBody.Builder.addSendEmailReceiptRequest(
    message: SendEmailReceiptRequest,
    context: String,
  ): FormBody.Builder {
    val sendEmailReceiptRequest = message
    sendEmailReceiptRequest.payment_intent?.toString()?.let {
      val key = wrapWith("payment_intent", context)
      add(key, it)
    }
    for (element in sendEmailReceiptRequest.email_to) {
      element?.toString()?.let {
        add(KeyBuilder.buildKey("email_to", context, "[]", StringBuilder()), it)
      }
    }
    return this
  }

  public fun MultipartBody.Builder.addSendEmailReceiptRequest(
    message: SendEmailReceiptRequest,
    context: String,
  ): MultipartBody.Builder {
    val sendEmailReceiptRequest = message
    sendEmailReceiptRequest.payment_intent?.toString()?.let {
      val key = wrapWith("payment_intent", context)
      addFormDataPart(key, it)
    }
    for (element in sendEmailReceiptRequest.email_to) {
      element?.toString()?.let {
        addFormDataPart(KeyBuilder.buildKey("email_to", context, "[]", StringBuilder()), it)
      }
    }
    return this
  }
}

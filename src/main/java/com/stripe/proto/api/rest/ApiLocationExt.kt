package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiLocationExt {
  /**
   * Wire-encodes this message as x-www-form-urlencoded param(s) from its fields using
   * the api context that prefixes each param.
   */
  fun FormBody.Builder.addApiLocation(
    /**
     * The method receiver message instance. */
    message: ApiLocation,
    /**
     * The context of the api, used to prefix each param */
    context: String,
  ): FormBody.Builder = this.apply {
      // The country is always added, even when empty, unlike the proto encoding, which omits empty
      // strings.
      add(wrapWith(name = "country", context = context), message.country.toString())
  }
}

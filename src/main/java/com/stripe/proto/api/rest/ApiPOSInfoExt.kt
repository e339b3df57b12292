package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiPOSInfoExt {
  /**
   * Wire-encodes this message as x-www-form-urlencoded param(s) from its fields using
   * the api context that prefixes each param.
   */
  fun FormBody.Builder.addApiPOSInfo(
    /**
     * The method receiver message instance. */
    message: ApiPOSInfo,
    /**
     * The context of the api, used to prefix each param */
    context: String,
  ): FormBody.Builder = this.apply {
      // Description is sent even when empty, whereas the proto encoder would omit an empty string.
      add(wrapWith(name = "description", context = context), message.description.toString())
  }
}

/*
 * Shared zero-length OkHttp RequestBody, built once, for requests with no body.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.api.infrastructure

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val EMPTY_REQUEST: RequestBody = ByteArray(0).toRequestBody()

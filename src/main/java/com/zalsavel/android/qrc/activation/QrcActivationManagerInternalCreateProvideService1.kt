/*
 * Creates a refund operation for a UUID with the default payment type. It works on a derived
 * OkHttp client from newBuilder, so the shared client stays unchanged.
 */
package com.zalsavel.android.qrc.activation

import com.zalsavel.android.commons.util.Log
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import payment.QrcPaymentType
import refund.QrcRefundFactory
import refund.RefundOperation

/**
 * With a null timeout, the derived client keeps the base client's read timeout; the logger goes to
 * every refund operation.
 */
class QrcActivationManagerInternalCreateProvideService1 (
  private val okHttpClient: OkHttpClient,
  private val log: Log
) : (UUID, Long?) -> RefundOperation {
  // A non-null timeout overrides the client's read timeout, in seconds.
  override fun invoke(uuid: UUID, readTimeoutSeconds: Long?): RefundOperation = okHttpClient.newBuilder()
      .apply {
        (readTimeoutSeconds)?.let { timeout -> readTimeout(timeout, TimeUnit.SECONDS) }
      }.build().let { QrcRefundFactory.create(QrcPaymentType.Default.INSTANCE, uuid, it, log) }
}

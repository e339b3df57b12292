/*
 * Creates refund operations tied to a reference: each call derives a new HTTP client from the
 * shared one, adds a ReferenceInterceptor for that reference, and passes it with the payment type,
 * id and log to QrcRefundFactory.
 */
package com.zalsavel.android.qrc.refund

import com.zalsavel.android.commons.util.Log
import java.util.UUID
import okhttp3.OkHttpClient
import payments.QrcPaymentType
import remote.QrcRefundFactory
import remote.ReferenceInterceptor
import remote.RefundOperation

internal class RefundOperationFactory(
        private val qrcPaymentType: QrcPaymentType,
        private val id: UUID,
        private val okHttpClient: OkHttpClient,
        private val log: Log
) : ((String) -> RefundOperation) {

    override fun invoke(reference: String): RefundOperation =
            QrcRefundFactory.create(
                    qrcPaymentType,
                    id,
                    okHttpClient.newBuilder().addInterceptor(
                            ReferenceInterceptor(reference)).build(),
                    log)
}

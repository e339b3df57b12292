/*
 * Builds a new QRC refund source on each call. A refund creator from create is wrapped in a
 * RefundManager for the held user, and that manager is wrapped in QrcRefundSourceImpl.
 */
package com.zalsavel.payments.android.sdk

import androidx.datastore.preferences.a_2
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.qrc.refund.create
import okhttp3.OkHttpClient
import qrc.QrcPaymentType
import qrcrefund.QrcRefundSource
import qrcrefund.QrcRefundSourceImpl
import refundmanager.RefundManager
import session.User

internal class QrcRefundManagerFactory(
    private val user: User,
    private val qrcHttpClient: OkHttpClient
) : () -> QrcRefundSource {

    override fun invoke(): QrcRefundSource {
        // Uses the default payment type, the held HTTP client and a logger tagged Public.
        val createQrcRefund = create(QrcPaymentType.Default, a_2.a(), qrcHttpClient, Log.create("Public"))
        val refundManager = RefundManager(user, createQrcRefund)
        return QrcRefundSourceImpl(refundManager)
    }
}

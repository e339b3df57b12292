/*
 * Builds a TransactionEngine for one transaction from its QrcTransactionInfo. It maps the QRC
 * payment type to the auth payment type for a QrcAuthProvider. It creates a payment request keyed
 * by the transaction id and wraps it with an event tracker named after the payment type. These go,
 * together with the shared HTTP client, location observer, event loop and log, to
 * TransactionEngineFactory.create.
 */
package com.zalsavel.android.qrc.venmo

import a5.ReadersManager
import a5.StateObserver
import com.zalsavel.android.auth.TorlatroAuth
import com.zalsavel.android.auth.model.PaymentType
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import h4.QrcTransactionInfo
import h4.TransactionEngine
import h4.TransactionEngineFactory
import okhttp3.OkHttpClient
import s3.ClockProvider
import s9.QrcAuthProvider
import v3.PaymentRequests
import v3.QrcEventTracker
import v3.TrackedPaymentRequest
import w3.QrcPaymentType
import w4.Analytics2

internal class TransactionFactory(
    private val paymentType: QrcPaymentType,
    private val auth: TorlatroAuth,
    private val okHttpClient: OkHttpClient,
    private val locationInfo: StateObserver,
    private val appInfo: ReadersManager,
    private val analytics: Analytics2,
    private val eventsLoop: EventsLoop,
    private val log: Log,
) : (QrcTransactionInfo) -> TransactionEngine {
    override fun invoke(info: QrcTransactionInfo): TransactionEngine {
        // This when has no else branch, so a new QrcPaymentType will not compile here until it is
        // mapped; for example, VENMO maps to PaymentType.VENMO.
        val paypalQrcBackendEnv = when (paymentType) {
            QrcPaymentType.ALIPAY -> PaymentType.ALIPAY
            QrcPaymentType.PAYPAL -> PaymentType.PAYPAL
            QrcPaymentType.VENMO -> PaymentType.VENMO
        }
        val authProvider = QrcAuthProvider(paypalQrcBackendEnv, auth)
        val paymentRequest = PaymentRequests.create(info.id, paymentType, appInfo, analytics)
        // Picks the tracker's agent name; for example, VENMO gives "venmoqrc".
        val agent = when (paymentType) {
            is QrcPaymentType.PAYPAL -> "paypalqrc"
            is QrcPaymentType.VENMO -> "venmoqrc"
            is QrcPaymentType.ALIPAY -> "alipayqrc"
        }
        val tracker = QrcEventTracker(agent, analytics, ClockProvider.clock)
        return TransactionEngineFactory.create(
            paymentType,
            info,
            authProvider,
            okHttpClient,
            locationInfo,
            TrackedPaymentRequest(paymentRequest, tracker),
            eventsLoop,
            log
        )
    }
}

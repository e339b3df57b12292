/*
 * Each call builds a new QrcSocketImpl, wired with an action factory made from the shared HTTP
 * client and the transaction info's id, along with the events loop and log.
 */
package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.qrc.network.QrcSocketActionFactory
import com.zalsavel.android.qrc.network.QrcSocketImpl
import okhttp3.OkHttpClient
import remote.QrcSocket
import transactions.QrcTransactionInfo

class QrcTransactionSocketFactory(
        private val info: QrcTransactionInfo,
        private val httpClient: OkHttpClient,
        private val eventsLoop: EventsLoop,
        private val log: Log
) : (() -> QrcSocket) {

    override fun invoke(): QrcSocket = with(info) {
        QrcSocketImpl(QrcSocketActionFactory(httpClient, id), eventsLoop, log)
    }
}

package com.fenvevo.reader.core.Devices

import com.fenvevo.reader.core.model.CardReaderDeviceInfo
import java.math.BigDecimal

/**
 * A card reader the SDK talks to: it connects, reports its device info, and runs a transaction for an amount,
 * answering with the card it read and whether the payment was approved. Callbacks come on the main thread.
 */
abstract class CardReaderDevice {

    /** Null until the reader reported it after connecting. */
    var deviceInfo: CardReaderDeviceInfo? = null
        /**
         * Only subclasses set it, once the reader has reported its info.
         */
        protected set

    abstract fun isConnected(): Boolean

    abstract fun connect(callback: ConnectionCallback)

    abstract fun disconnect()

    /**
     * The outcome arrives through the callback. A declined payment is still a result, with
     * approved set to false.
     */
    abstract fun launchTransaction(amount: BigDecimal, currency: String, callback: TransactionCallback)

    fun interface ConnectionCallback {
        fun onConnectionResult(connected: Boolean)
    }

    fun interface TransactionCallback {
        fun onTransactionResult(result: TransactionResult)
    }

    /** The reader's answer to a transaction: approved or declined, and the card it read. */
    class TransactionResult(
        val approved: Boolean,
        val cardScheme: String,
        val cardLast4Digits: String,
    )
}

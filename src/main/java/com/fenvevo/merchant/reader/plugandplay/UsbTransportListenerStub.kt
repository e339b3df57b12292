/*
 * Logs each transport event at verbose level and forwards only readiness, sent-message and error
 * events to an optional UsbTransportCallback. Both onTransportError and onFatalTransportError
 * reach the same onError, so the callback cannot tell them apart. The callback may be set or
 * cleared at any time.
 */
package com.fenvevo.merchant.reader.plugandplay

import coil.util.DrawableUtils
import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.pinplus.transport.TransportListener

class UsbTransportListenerStub : TransportListener {
    var callback: UsbTransportCallback? = null

    override fun onReceive(bytes: ByteArray?) {
        Log.v("onReceive: ${DrawableUtils.`bsToString$1`(bytes)}")
    }

    fun onTransportError() {
        Log.v("onTransportError")
        // A null callback makes the safe call do nothing, so the event is only logged; the same
        // holds for every forwarding method below.
        callback?.onError()
    }

    override fun installInitTimeout() {
        Log.v("installInitTimeout")
    }

    override fun cancelInitTimeout() {
        Log.v("cancelInitTimeout")
    }

    override fun onTransportDisconnected() {
        Log.v("onTransportDisconnected")
    }

    override fun onTransportReady() {
        Log.v("onTransportReady")
        callback?.onTransportReady()
    }

    override fun onMessageSent() {
        Log.v("onMessageSent")
        callback?.onMessageSent()
    }

    override fun onFatalTransportError() {
        Log.v("onFatalTransportError")
        callback?.onError()
    }

    override fun onReaderSleeping(isSleeping: Boolean) {
        Log.v("onReaderSleeping: $isSleeping")
    }

    interface UsbTransportCallback {

        fun onTransportReady()

        fun onMessageSent()

        fun onError()
    }
}

/*
 * Declares the scheduling calls that AndroidLocationManagerHandler implements on a Handler.
 */
package com.fenvevo.base.common.location

import android.os.Message

interface LocationManagerHandler {
    fun handleMessage(msg: Message)

    fun removeMessages(what: Int)

    fun sendEmptyMessageDelayed(what: Int, delayMillis: Long): Boolean
}

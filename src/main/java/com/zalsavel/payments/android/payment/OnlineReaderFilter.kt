package com.zalsavel.payments.android.payment

import e5.ReaderInfo2

/**
 * Tells whether a [ReaderInfo2] is online; used when removing online readers.
 */
object OnlineReaderFilter : (ReaderInfo2) -> Boolean {
    /**
     * Returns the reader's online flag as given.
     */
    override fun invoke(info: ReaderInfo2): Boolean =
        info.online
}

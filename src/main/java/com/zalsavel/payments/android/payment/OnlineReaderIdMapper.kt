package com.zalsavel.payments.android.payment

import e5.ReaderInfo2

/**
 * Maps a [ReaderInfo2] to its [ReaderInfo2.id]; used when removing online readers.
 */
object OnlineReaderIdMapper : (ReaderInfo2) -> String {
    /**
     * Returns the reader's id unchanged.
     */
    override fun invoke(info: ReaderInfo2): String =
        info.id
}

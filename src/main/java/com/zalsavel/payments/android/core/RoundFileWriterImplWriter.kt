/*
 * Opens a writer from the outer RoundFileWriterImpl and places it at the cursor stored in the
 * file's 8-byte header.
 */
package com.zalsavel.payments.android.core

import common.FileWriter
import common.RoundFileWriterImpl

class RoundFileWriterImplWriter(private val outer: RoundFileWriterImpl) : Function0<FileWriter> {
    override fun invoke(): FileWriter {
        return outer.createFileWriter().apply {
            // the first 8 bytes hold the write position
            val writeCursor = if (getLength() > 8L) {
                seek2(0)
                readLong()
            } else 0L
            // A cursor outside 8..length resets the header to 8, which leaves the writer just
            // after the header.
            if (8L <= writeCursor && writeCursor <= getLength()) {
                seek2(writeCursor)
            } else {
                seek2(0)
                writeLong2(8L)
            }
        }
    }
}

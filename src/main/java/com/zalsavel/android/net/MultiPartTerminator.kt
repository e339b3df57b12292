/*
 * Ends a multipart body by writing the boundary followed by two dashes, then copies the paired
 * buffer's bytes and size into the builder's sink.
 */
package com.zalsavel.android.net

import java.io.ByteArrayOutputStream
import java.io.PrintWriter

internal class MultiPartTerminator(
    private val builder: MultiPart.Builder,
) : (Pair<ByteArrayOutputStream, PrintWriter>) -> Unit {

    override fun invoke(pair: Pair<ByteArrayOutputStream, PrintWriter>) {
        val (content, writer) = pair
        writer.append("--${builder.boundary}")
            .append("--")
            .flush()

        builder.sink.write(content.toByteArray().inputStream(), content.size())
    }
}

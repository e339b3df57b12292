/*
 * Closes a form-data part by writing the CRLF after its body, then copies the paired buffer's
 * bytes and size into the form data's sink.
 */
package com.zalsavel.android.net

import java.io.ByteArrayOutputStream
import java.io.PrintWriter

internal class FormDataPartEnd(
    private val formData: MultiPart.Builder.FormData,
) : (Pair<ByteArrayOutputStream, PrintWriter>) -> Unit {

    override fun invoke(pair: Pair<ByteArrayOutputStream, PrintWriter>) {
        val (content, writer) = pair
        writer.append("\r\n")
            .flush()

        formData.sink.write(content.toByteArray().inputStream(), content.size())
    }
}

/*
 * Writes the header block of one multipart form-data file part, then sends the paired buffer's
 * bytes and their count to the form data's sink.
 */
package com.zalsavel.android.net

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintWriter
import http.ContentType

internal class FormDataFileWriter(
    private val formData: MultiPart.Builder.FormData,
    private val name: String,
    private val fileName: String?,
    private val file: File,
    private val contentType: ContentType,
) : (Pair<ByteArrayOutputStream, PrintWriter>) -> Unit {

    override fun invoke(pair: Pair<ByteArrayOutputStream, PrintWriter>) {
        val (content, writer) = pair
        // Each header line ends in CRLF. The blank line ends the part's headers. The file's own
        // name is used when fileName is null.
        writer.append("--${formData.boundary}").append("\r\n")
            .append("Content-Disposition: form-data; name=\"$name\"; filename=\"")
            .append(fileName ?: file.name).append("\"").append("\r\n")
            .append("Content-Type: ${contentType.mimeType}").append("\r\n")
            .append("Content-Transfer-Encoding: binary").append("\r\n")
            .append("\r\n")
            .flush()

        // The flush above must come before this read, or text still held in the writer would be
        // left out.
        formData.sink.write(content.toByteArray().inputStream(), content.size())
    }
}

/*
 * Supplies a new FileWriterImpl over the same file on each invocation.
 */
package com.zalsavel.payments.android.core

import common.FileWriter
import java.io.File

class FileWriterFactory(private val file: File) : Function0<FileWriter> {
    override fun invoke(): FileWriter { return FileWriterImpl(file) }
}

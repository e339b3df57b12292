/*
 * Works as a function from a file to a FileWriter, each call building a new FileWriterImpl around
 * that file.
 */
package com.zalsavel.payments.android.sdk.health

import writer.FileWriter
import com.zalsavel.payments.android.core.FileWriterImpl
import java.io.File

/**
 * Creates a [FileWriter] for the given file.
 */
class HealthMonitorCompanionCreate(private val receiver: FileWriter.Companion) : (File) -> FileWriter {
    override fun invoke(file: File): FileWriter {
        return FileWriterImpl(file)
    }
}

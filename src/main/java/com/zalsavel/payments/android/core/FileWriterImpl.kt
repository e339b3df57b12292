/*
 * Implements FileWriter over a RandomAccessFile that is opened lazily on the first read, write,
 * seek or query, creating the file if it is absent. close releases the file only if it was opened.
 */
package com.zalsavel.payments.android.core

import common.FileChannelWrapper
import common.FileWriter
import java.io.File
import java.io.RandomAccessFile

class FileWriterImpl(file: File) : FileWriter {
    private val raf: Lazy<RandomAccessFile> = lazy {
        if (!file.exists()) file.createNewFile()
        // Mode rwd writes file content to storage synchronously on each update, so written data is
        // durable once the call returns.
        RandomAccessFile(file, "rwd")
    }

    override fun writeByte2(byte: Byte) = raf.value.writeByte(byte.toInt())

    override fun writeLong2(long: Long) = raf.value.writeLong(long)

    override fun write(buffer: ByteArray, offset: Int, count: Int) = raf.value.write(buffer, offset, count)

    override fun position(): Long = raf.value.filePointer

    override fun seek2(position: Long) = raf.value.seek(position)

    override fun getChannel() = FileChannelWrapper(raf.value.channel)

    override fun readByte(): Byte = raf.value.readByte()

    override fun readLong(): Long = raf.value.readLong()

    override fun getLength(): Long = raf.value.length()

    override fun close() {
        if (raf.isInitialized()) raf.value.close()
    }
}

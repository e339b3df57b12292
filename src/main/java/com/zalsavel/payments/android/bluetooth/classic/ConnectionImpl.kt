/*
 * Wraps one RFCOMM socket shared by writers and readers. The first addReference starts a worker
 * thread running doRead. That thread asks canConnect, connects while holding connectionLock, moves
 * state from 0 to 1, copies socket input into readBuffer until end of stream, then sets state 2
 * and calls onClosed. Writes go from the ChunkWriter into onWriteData, which writes straight to
 * the socket. Writer and Reader wait while state is 0, and the last release closes buffer, writer
 * and socket.
 */
package com.zalsavel.payments.android.bluetooth.classic

import a5.DataChunk
import a5.DataPacket
import android.bluetooth.BluetoothSocket
import com.zalsavel.android.commons.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import r3.Threads
import x4.CharacteristicWriter
import x4.ChunkWriter
import x4.DataWriter
import x4.ReadBuffer
import x4.ReadHandle
import x4.ReadRef
import x4.UsageLock
import z4.Connection

internal class ConnectionImpl(
    private val connectionLock: UsageLock,
    val name: String,
    private val socket: BluetoothSocket,
    private val onConnected: () -> Unit,
    private val onClosed: () -> Unit,
    private val canConnect: () -> Boolean,
    private val log: Log
) : Connection {

    /**
     * Every Writer from newWriter writes through this one ChunkWriter.
     */
    val writer = ChunkWriter(::onWriteData)

    val lock = ReentrantLock()
    // 0 = initiated, 1 = opened, 2 = closed
    @Volatile
    var state = 0
    /**
     * This is signalled on every state change. Writer.send and ClassicCharacteristicImpl.newReader
     * wait on it.
     */
    val stateChanged = lock.newCondition()
    val readBuffer = ReadBuffer()
    @Volatile
    private var refCount = 0

    fun addReference() {
        val currentRefCount = lock.withLock {
            ++refCount
        }

        // Only the reference that takes the count from 0 to 1 starts the worker.
        if (currentRefCount == 1) {
            Threads.create("bt-worker-$name", true, ::doRead).start()
        }
    }

    @Throws(IOException::class)
    fun release() {
        val currentRefCount = lock.withLock {
            --refCount
        }

        when {
            // More releases than references.
            currentRefCount < 0 -> throw AssertionError("Unexpected refs count $currentRefCount")
            currentRefCount == 0 -> {
                readBuffer.close()
                writer.close()
                socket.close()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        lock.withLock {
            state = 2
            stateChanged.signalAll()
        }
        socket.close()
        readBuffer.close()
        writer.close()
    }

    private fun doRead() {
        log.d("Starting thread, state: $state", null)

        // If the throttle refuses, the buffer and writer are closed without connecting. State
        // still becomes 2 below, so waiters fail instead of hanging.
        if (canConnect.invoke()) {
            try {
                readLoop()
            } catch (t: Throwable) {
                log.w("Reading error", t)
                readBuffer.error(t)
                writer.error(t)
            }
        } else {
            readBuffer.close()
            writer.close()
        }

        // This runs on every path, so threads waiting on state 0 always wake up.
        lock.withLock {
            state = 2
            stateChanged.signalAll()
        }

        onClosed.invoke()

        log.d("Stopping thread", null)
    }

    private fun readLoop() {
        // Waits at most 1 s for the lock shared between connections, so only one connects at a
        // time. A timeout reaches doRead's catch and becomes an error on both buffer and writer.
        val locked = connectionLock.tryAcquire("Connection", 1, TimeUnit.SECONDS)

        if (!locked) {
            throw TimeoutException()
        }

        try {
            // Skips connecting if close has already set state 2.
            if (state == 0) {
                socket.connect()
                onConnected.invoke()
            }
        } finally {
            connectionLock.unlock()
        }

        val opened = lock.withLock {
            stateChanged.signalAll()
            // If close ran during connect, state stays 2 and reading is skipped.
            if (state != 0) {
                false
            } else {
                state = 1
                true
            }
        }

        if (opened) {
            socket.use {
                val bytes = ByteArray(64)
                var count = 0
                // read returns -1 at end of stream, which ends the loop. Reads of 0 bytes are not
                // copied.
                while (count >= 0) {
                    count = socket.inputStream.read(bytes)

                    if (count > 0) {
                        readBuffer.write(bytes, 0, count)
                    }
                }

                readBuffer.close()
            }
        }
    }

    private fun onWriteData(handle: DataWriter, chunk: DataChunk, off: Int, len: Int): Boolean {
        try {
            val outputStream = socket.outputStream
            outputStream.write(chunk.bytes(off, len))
            outputStream.flush()
            log.d("Device -> Peripheral $chunk", null)
        } catch (ioException: IOException) {
            // A failed write is reported to both the writer and the read side. The socket is
            // closed so the worker's read loop stops.
            handle.error(ioException);
            readBuffer.error(ioException)
            socket.close();
        }

        return true
    }

    inner class Writer(handle: ChunkWriter) : CharacteristicWriter {

        private var handle: DataWriter? = handle
        private val closed = AtomicBoolean(false)

        @Throws(IOException::class, InterruptedException::class)
        override fun send(packet: DataPacket) {
            lock.withLock {
                // awaitUninterruptibly ignores interrupts, so send blocks until the worker leaves
                // state 0.
                while (state == 0) {
                    stateChanged.awaitUninterruptibly()
                }
            }

            handle?.write(packet, packet.sequence)
        }

        @Throws(IOException::class)
        override fun close() {
            // compareAndSet makes close run once, so the connection reference is released exactly
            // once.
            if (closed.compareAndSet(false, true)) {
                handle = null
                release()
            }
        }
    }

    inner class Reader(handle: ReadHandle?) : x4.Reader {

        private var handle: ReadRef? = handle

        override fun read(): DataChunk? {
            return handle?.let { readBuffer.read(it) }?.also {
                log.d("Device <- Peripheral $it", null)
            }
        }

        @Throws(IOException::class)
        override fun close() {
            // The connection reference is released only when readBuffer.release returns true for
            // this handle. Nulling the handle makes a second close do nothing.
            handle?.let { if (readBuffer.release(it)) release() }
            handle = null
        }
    }
}

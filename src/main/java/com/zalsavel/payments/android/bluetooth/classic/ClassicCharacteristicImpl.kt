/*
 * Keeps at most one cached RFCOMM connection for a Bluetooth Classic characteristic, creating it
 * lazily in connect and handing out writers and readers that add references to it. The connection
 * gets three callbacks. onConnectionEstablished clears lastFailureTime, onConnectionClosed records
 * the failure time and drops the cache, and canTryConnect throttles reconnects. lock guards
 * connection and lastFailureTime. stateChanged wakes throttled attempts when the link comes up or
 * the characteristic closes, and close sets destroyed so later connects fail.
 */
package com.zalsavel.payments.android.bluetooth.classic

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.SystemClock
import com.zalsavel.android.commons.util.Log
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import x4.CharacteristicWriter
import x4.ReadHandle
import x4.Reader
import x4.UsageLock
import z4.ClassicCharacteristic
import z4.Connection

@SuppressLint("MissingPermission")
internal class ClassicCharacteristicImpl(
    private val device: BluetoothDevice,
    override val uuid: UUID,
    private val connectionLock: UsageLock
) : ClassicCharacteristic {

    private val log = Log.BluetoothClassicCharacteristic.get(device.address)
    private val lock = ReentrantLock()
    private val stateChanged = lock.newCondition()
    @Volatile
    private var destroyed = false
    private var connection: ConnectionImpl? = null
    private var lastFailureTime: Long = 0L

    @Throws(IOException::class)
    fun connect(): Connection {
        // The check outside the lock skips locking once closed, and the check inside the lock sees
        // a close that raced with this call.
        if (destroyed) throw IOException("Connection is already destroyed")
        return lock.withLock {
            if (destroyed) throw IOException("Connection is already destroyed")
            // This only builds and caches the connection. The socket is connected by the worker
            // thread that the first addReference starts.
            connection ?: ConnectionImpl(
                connectionLock,
                device.name ?: device.address,
                device.createInsecureRfcommSocketToServiceRecord(uuid),
                ::onConnectionEstablished,
                ::onConnectionClosed,
                ::canTryConnect,
                log
            ).also { connection = it }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        lock.withLock {
            destroyed = true
            connection?.close()
            connection = null
            stateChanged.signalAll()
        }
    }

    override fun onLinkStateChanged(state: Int) {
        log.d("onLinkStateChanged() state: $state", null)

        // Only state 2 resets the throttle, clearing lastFailureTime and waking a thread waiting
        // in canTryConnect.
        if (state == 2) {
            lock.withLock {
                lastFailureTime = 0L
                stateChanged.signalAll()
            }
        }
    }

    @Throws(IOException::class)
    override fun newWriter(): CharacteristicWriter {
        // The cast holds because connect only ever creates ConnectionImpl. The reference is given
        // back when the Writer is closed.
        val conn = connect() as ConnectionImpl
        return com.zalsavel.payments.android.bluetooth.classic.Writer(conn.writer).also { conn.addReference() }
    }

    @Throws(IOException::class)
    override fun newReader(): Reader {
        val conn = connect() as ConnectionImpl
        conn.addReference()

        // Waits for the worker to reach 1 (opened) or 2 (closed). On 2, the reference taken above
        // is dropped before the call fails.
        if (conn.state == 0) {
            conn.lock.withLock {
                while (conn.state == 0) conn.stateChanged.awaitUninterruptibly()
            }

            if (conn.state == 2) {
                conn.release()
                throw IOException("Connection to ${conn.name} can not be established")
            }
        }

        return conn.Reader(conn.readBuffer.newHandle() as ReadHandle)
    }

    private fun onConnectionEstablished() {
        lock.withLock {
            lastFailureTime = 0
        }
    }

    private fun onConnectionClosed() {
        lock.withLock {
            // Only the first close after a success records a time, so repeated failures do not
            // push the 10 s window forward.
            if (lastFailureTime == 0L) {
                val time = SystemClock.elapsedRealtime()
                log.d("Connection closed. Set last time to $time", null)
                lastFailureTime = time
            }

            connection = null
        }
    }

    /**
     * This allows a connect if more than 10 s have passed since the last failure. Otherwise it
     * waits up to 10 s for a signal, and await returns false on timeout. With a failure at 100000
     * ms and a check at 105000 ms, 5000 is not over 10000, so it waits.
     */
    private fun canTryConnect() = lock.withLock {
        SystemClock.elapsedRealtime() - lastFailureTime > TimeUnit.SECONDS.toMillis(10L) || stateChanged.await(
            10L,
            TimeUnit.SECONDS
        )
    }
}

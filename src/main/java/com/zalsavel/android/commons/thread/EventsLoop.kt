/*
 * Defines a loop that runs posted blocks, optionally delayed and named, with two shared instances
 * created lazily. Both wrap an Android Handler and a millisecond uptime clock: main uses the main
 * looper, and background uses a new thread.
 */
package com.zalsavel.android.commons.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import r3.HandlerEventsLoop
import r3.HandlerThreadFactory

interface EventsLoop {
    fun quit(name: String)
    fun post(block: () -> Unit)
    fun postDelayed(name: String, time: Long, unit: TimeUnit, block: () -> Unit)
    companion object {
        val main: EventsLoop by lazy {
            @Suppress("DEPRECATION")
            HandlerEventsLoop({ SystemClock.uptimeMillis() }, Build.VERSION.SDK_INT, Handler(Looper.getMainLooper()))
        }
        val background: EventsLoop by lazy {
            createLoop("background")
        }

        // The thread is started before its looper is read, and each call creates a new thread.
        fun createLoop(name: String): HandlerEventsLoop {
            val thread = HandlerThreadFactory.create(name)
            thread.start()
            return HandlerEventsLoop({ SystemClock.uptimeMillis() }, Build.VERSION.SDK_INT, Handler(thread.looper))
        }
    }
}

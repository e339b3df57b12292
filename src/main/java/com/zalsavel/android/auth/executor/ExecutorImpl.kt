/*
 * Runs tasks on a private worker thread or on the main thread, wrapping each task with its success
 * and error callbacks; execute sends Unit tasks down the background path.
 */
package com.zalsavel.android.auth.executor

import executor.AuthExecutor
import executor.BackgroundTask
import executor.ForegroundTask

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import java.util.concurrent.atomic.AtomicInteger

internal class ExecutorImpl : AuthExecutor {

    val backgroundHandler: Handler
    val foregroundHandler: Handler
    val activeTasks = AtomicInteger(0)

    init {
        // Each instance starts one looper thread, so background tasks run one at a time in the
        // order they were posted.
        val thread = HandlerThread("auth-worker")
        thread.start()
        backgroundHandler = Handler(thread.looper)
        foregroundHandler = Handler(Looper.getMainLooper())
    }

    override fun executeForeground(task: () -> Unit, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        foregroundHandler.post(ForegroundTask(task, { onComplete() }, onError))
    }

    override fun <T : Any> executeInBackground(task: () -> T, onComplete: (T) -> Unit, onError: (Throwable) -> Unit) {
        // A zero delay queues the task like a plain post, and the executor itself is handed to the
        // task.
        backgroundHandler.postDelayed(BackgroundTask<T>(this, task, onComplete, onError), 0)
    }

    override fun execute(task: () -> Unit, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        executeInBackground(task, { onComplete() }, onError)
}

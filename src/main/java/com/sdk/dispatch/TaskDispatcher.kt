/*
 * Wraps each task in a runnable added to the pool's queue; running it passes the task to the
 * Registration's handle. prestart starts the pool executor's core threads early.
 */
package com.sdk.dispatch

import com.sdk.provider.TokenProvider
import com.sdk.task.Task
import com.s.ho.Token

class TaskDispatcher(Registration: Registration) {

    private val token: Token = TokenProvider.create(this)
    private var Registration: Registration = Registration
    private var pool: WorkerPool = WorkerPool()

    fun prestart() {
        pool.executor.prestartAllCoreThreads()
    }

    fun enqueue(task: Task) {
        pool.queue.add(Runnable { dispatch(task) })
    }

    private fun dispatch(task: Task) {
        Registration.handle(task)
    }
}

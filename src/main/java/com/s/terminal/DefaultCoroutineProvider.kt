package com.s.terminal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Provides a coroutine context made of the main dispatcher and a job, plus an IO dispatcher.
 * @param jobProvider Used to create coroutine Job
 * @param mainDispatcher Dispatcher of the provided coroutine context.
 * @param ioDispatcher Dispatcher for background work.
 * Default values set to default dispatchers, which can be switched by clients if needed.
 */
class DefaultCoroutineProvider(
    private val jobProvider: JobProvider = LazyJobHolder(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoroutineProvider {

    /**
     * The context is built once here, and again only through resetContext.
     */
    private var context: CoroutineContext = mainDispatcher() + jobProvider.provideJob()
    override val coroutineContext: CoroutineContext
        get() = context

    fun cancelContext() {
        // Cancels the job of the current context and all its children.
        coroutineContext.cancel()
    }

    fun mainDispatcher(): CoroutineDispatcher = mainDispatcher
    override fun ioDispatcher(): CoroutineDispatcher = ioDispatcher

    /**
     * Cancels the current job if it is still active, then builds a fresh context from a job that
     * is not cancelled. Coroutines launched in the old context stop, and later launches use the
     * new one.
     */
    override fun resetContext() {
        if (context.isActive) {
            cancelContext()
        }
        context = mainDispatcher() + jobProvider.provideJob()
    }

}

/*
 * Wires reader polling into Dagger with one singleton DefaultReaderInfoPoller built on the IO
 * dispatcher. A DefaultReaderPollingManager combines a ReaderInfoPoller, the terminal status
 * manager and the app-wide coroutine scope with deferred access to the battery and RSSI operation
 * factories and the operation executor. Deferring those three means that building the manager does
 * not build them.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.DefaultReaderInfoPoller
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.time.Clock
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module(includes = [ReaderPollingModule.Bindings::class])
internal object ReaderPollingModule {
    /**
     * Provided as the concrete type under singleton scope, so every dependent that injects
     * DefaultReaderInfoPoller shares one instance.
     */
    @Provides
    @Singleton
    fun provideDefaultReaderInfoPoller(
        @IO dispatcher: CoroutineDispatcher,
        clock: Clock,
        loggerFactory: LoggerFactory,
    ): DefaultReaderInfoPoller = DefaultReaderInfoPoller(dispatcher, clock, loggerFactory)

    /**
     * Not scoped, so each injection point gets a separate manager. Kotlin's lazy is synchronized
     * by default, so each Dagger Lazy.get() runs at most once per manager even across threads.
     */
    @Provides
    fun provideDefaultReaderPollingManager(
        operationFactoryLazy: Lazy<ReaderBatteryInfoOperationFactory>,
        rssiOperationFactoryLazy: Lazy<ReaderRssiInfoOperationFactory>,
        terminalOperationExecutorLazy: Lazy<TerminalOperationExecutor>,
        readerInfoPoller: ReaderInfoPoller,
        statusManager: TerminalStatusManager,
        @AppScope scope: CoroutineScope,
    ): DefaultReaderPollingManager {
        // Wrap the Dagger lazies so the factories and executor are only created when first used
        return DefaultReaderPollingManager(
            operationFactoryLazy = lazy { operationFactoryLazy.get() },
            rssiOperationFactoryLazy = lazy { rssiOperationFactoryLazy.get() },
            terminalOperationExecutorLazy = lazy { terminalOperationExecutorLazy.get() },
            readerInfoPoller = readerInfoPoller,
            statusManager = statusManager,
            scope = scope,
        )
    }

    @Module
    interface Bindings
}

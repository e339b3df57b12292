/*
 * Supplies a LoggerFactory whose loggers discard everything: every logging, operation-tracing,
 * shutdown and flush call returns without doing anything. Any component that includes this module
 * gets loggers that produce no output and keep no state.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object StubLoggerFactoryModule {

    @Provides
    @Singleton
    fun provideLoggerFactory(): LoggerFactory =
        LoggerFactory {
                // Every override is empty, so messages, throwables and key-value pairs are dropped
                // and nothing is retained between calls.
                object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
                    override fun w(
                        message: String?,
                        vararg keyValuePairs: Pair<String, Any?>
                    ) {
                        // no-op
                    }

                    override fun w(
                        t: Throwable,
                        message: String?,
                        vararg keyValuePairs: Pair<String, Any?>
                    ) {
                        // no-op
                    }

                    override fun e(
                        message: String?,
                        t: Throwable,
                        vararg keyValuePairs: Pair<String, Any?>
                    ) {
                        // no-op
                    }

                    override fun e(message: String, vararg keyValuePairs: Pair<String, Any?>) {
                        // no-op
                    }

                    override fun d(message: String?, vararg keyValuePairs: Pair<String, Any?>) {
                        // no-op
                    }

                    override fun i(message: String?, vararg keyValuePairs: Pair<String, Any?>) {
                        // no-op
                    }

                    override fun onShutDown() {
                        // no-op
                    }

                    /**
                     * startOperation records nothing, so endOperation, endAllOperations and
                     * endLongRunningOperations have no open operations to close, and any
                     * identifier is accepted.
                     */
                    override fun startOperation(
                        applicationTrace: ApplicationTrace,
                        identifier: String
                    ) {
                        // no-op
                    }

                    override fun endOperation(
                        applicationTraceResult: ApplicationTraceResult,
                        identifier: String
                    ) {
                        // no-op
                    }

                    override fun endAllOperations() {
                    }

                    override fun endLongRunningOperations() {
                        // no-op
                    }

                    /**
                     * flushPending has nothing buffered to write, since none of the calls above
                     * stores a message.
                     */
                    override fun flushPending() {
                        // no-op
                    }
                }
        }
}

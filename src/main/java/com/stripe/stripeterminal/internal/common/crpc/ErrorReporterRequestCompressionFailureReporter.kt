/*
 * Adapts compression failures from the logging interceptors into error reports: each failure is
 * wrapped, with its service, method, byte sizes and cause, in an exception sent to the error
 * reporter.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporter

class ErrorReporterRequestCompressionFailureReporter(private val errorReporter: ErrorReporter) : RequestCompressionFailureReporter {
    override fun reportFailure(
        service: String?,
        method: String?,
        originalBytes: Long,
        compressedBytes: Long,
        throwable: Throwable
    ) {
        errorReporter.reportError(RequestCompressionFailureException(service, method, originalBytes, compressedBytes, throwable))
    }
}

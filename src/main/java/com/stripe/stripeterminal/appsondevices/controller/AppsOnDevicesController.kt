/*
 * Runs device operations (reading device details and night mode, locking the screen, setting night
 * mode) asynchronously on the injected coroutine scope and reports each outcome through a
 * callback. Read and write entry points wrap their request into a block and hand it to one shared
 * helper. That helper opens a logged operation, runs the block in a new coroutine, closes the
 * operation as success or failure, and routes errors to the callback's onFailure.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** @suppress */
class AppsOnDevicesController internal constructor(
    private val job: Job,
    private val scope: CoroutineScope,
    private val appsOnDevicesUpdaterController: AppsOnDevicesUpdaterController,
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    internal val errorReporter: ErrorReporter
) {
    /**
     * Calls onSuccess with the request's value inside the block, so an exception thrown by
     * onSuccess is caught by the shared handler and also reaches onFailure.
     */
    private fun <T> submitReadRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: AppsOnDevicesResultCallback<T>
    ) {
        submitRequestToController(
            operation = operation,
            block = {
                callback.onSuccess(request())
            },
            callback = callback
        )
    }

    /**
     * The request's return value is discarded; success is signalled only by the no-argument
     * onSuccess after the request completes without throwing.
     */
    private fun <T> submitWriteRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: Callback
    ) {
        submitRequestToController(
            operation = operation,
            block = {
                request()
                callback.onSuccess()
            },
            callback = callback
        )
    }

    private fun submitRequestToController(
        operation: SdkRequest,
        block: suspend () -> Unit,
        callback: ErrorCallback
    ) {
        // The start is logged synchronously on the caller's thread, before the coroutine is
        // launched, so it always precedes the matching endOperation.
        logger.startOperation(operation, operation.method)
        scope.launch {
            try {
                block()
                logger.endOperation(
                    operationResult = SdkResponse.success(),
                    operation = operation.method
                )
            } catch (e: Throwable) {
                logger.e(e)
                errorReporter.reportError(e)
                // A TerminalException is forwarded unchanged. For example, an
                // IllegalStateException becomes UNEXPECTED_SDK_ERROR with the original kept as its
                // cause.
                val terminalException = if (e is TerminalException) {
                    e
                } else {
                    TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Unexpected failure communicating with the reader.", e)
                }
                logger.endOperation(
                    operationResult = SdkResponse.failure(terminalException),
                    operation = operation.method
                )
                // The failure is logged and reported before the callback is invoked.
                callback.onFailure(terminalException)
            }
        }
    }

    internal fun destroyController() {
        // Cancels the held job. In-flight requests stop only if the scope runs under this job, and
        // the constructor does not tie the two together.
        job.cancel()
    }

    /**
     * Only the serial number is fetched. It is wrapped into DeviceDetails inside the coroutine.
     */
    fun getDeviceDetails(callback: AppsOnDevicesResultCallback<DeviceDetails>) {
        submitReadRequestToController(
            SdkRequest.getDeviceDetails(),
            { DeviceDetails(appsOnDevicesUpdaterController.getSerialNumber()) },
            callback
        )
    }

    fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>) {
        submitReadRequestToController(
            SdkRequest.getNightModeEnabled(),
            { appsOnDevicesUpdaterController.getNightModeEnabled() },
            callback
        )
    }

    fun lockScreen(callback: Callback) {
        submitWriteRequestToController(
            SdkRequest.lockScreen(),
            { appsOnDevicesUpdaterController.lockScreen() },
            callback
        )
    }

    fun setNightModeEnabled(enabled: Boolean, callback: Callback) {
        // The same enabled value goes into the logged request and into the updater call.
        submitWriteRequestToController(
            SdkRequest.setNightModeEnabled(enabled),
            { appsOnDevicesUpdaterController.setNightModeEnabled(enabled) },
            callback
        )
    }
}

/*
 * Implements the updater controller by sending protobuf requests over AIDL RPC to the updater
 * app's device settings service. Each public method builds a request and passes it, with a
 * response adapter and a method name, to makeAsynchronousRequest. It then suspends on a
 * CompletableDeferred, which the RPC listener either completes with the decoded response or fails
 * with a TerminalException. The two getters also turn a response whose success flag is false into
 * a TerminalException, while lockScreen and setNightModeEnabled only wait for the call to finish.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.GetSystemSettingsBooleanResponse
import com.stripe.proto.api.ipc.GetSystemSettingsStringRequest
import com.stripe.proto.api.ipc.GetSystemSettingsStringResponse
import com.stripe.proto.api.ipc.LockScreenNowRequest
import com.stripe.proto.api.ipc.LockScreenNowResponse
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanRequest
import com.stripe.proto.api.ipc.SetSystemSettingsBooleanResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.io.use
import kotlinx.coroutines.CompletableDeferred

/**
 * updaterAidlServer supplies only the package name that each request binds to, and loggerFactory
 * is passed through to every listener.
 */
internal class DefaultAppsOnDevicesUpdaterController(
    private val updaterRpcClient: UpdaterRpcClient,
    private val loggerFactory: LoggerFactory,
    private val updaterAidlServer: AidlServers.Updater
) : AppsOnDevicesUpdaterController {

    override suspend fun getNightModeEnabled(): Boolean {
        val deferred = CompletableDeferred<GetSystemSettingsBooleanResponse>()
        makeAsynchronousRequest(
            request = GetSystemSettingsBooleanRequest(),
            responseAdapter = GetSystemSettingsBooleanResponse.ADAPTER,
            methodName = "GET_NIGHT_MODE_ENABLED",
            deferred = deferred
        )
        // Suspends until the listener completes the deferred; an exception passed to
        // handleException is rethrown here as the TerminalException.
        val response = deferred.await()

        // A delivered response can still report failure through its success flag, which becomes a
        // TerminalException with UNEXPECTED_SDK_ERROR instead of a returned value.
        if (response.success) {
            return response.value_
        } else {
            throw TerminalException(
                errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                message = "Failed to retrieve hardware identifiers from reader."
            )
        }
    }

    override suspend fun lockScreen() {
        val deferred = CompletableDeferred<LockScreenNowResponse>()
        makeAsynchronousRequest(
            request = LockScreenNowRequest(),
            responseAdapter = LockScreenNowResponse.ADAPTER,
            methodName = "LOCK_DEVICE_NOW",
            deferred = deferred
        )
        // Nothing in the response is used here; awaiting only waits for the call to finish and
        // rethrows any reported exception.
        deferred.await()
    }

    override suspend fun getSerialNumber(): String {
        val deferred = CompletableDeferred<GetSystemSettingsStringResponse>()
        makeAsynchronousRequest(
            request = GetSystemSettingsStringRequest(),
            responseAdapter = GetSystemSettingsStringResponse.ADAPTER,
            methodName = "GET_DEVICE_SERIAL",
            deferred = deferred
        )
        val response = deferred.await()

        // Same check as for night mode: when success is false, the method throws instead of
        // returning value_.
        if (response.success) {
            return response.value_
        } else {
            throw TerminalException(
                errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                message = "Failed to retrieve hardware identifiers from reader."
            )
        }
    }

    override suspend fun setNightModeEnabled(enabled: Boolean) {
        val deferred = CompletableDeferred<SetSystemSettingsBooleanResponse>()
        makeAsynchronousRequest(
            request = SetSystemSettingsBooleanRequest(value_ = enabled),
            responseAdapter = SetSystemSettingsBooleanResponse.ADAPTER,
            methodName = "SET_NIGHT_MODE_ENABLED",
            deferred = deferred
        )
        deferred.await()
    }

    // Binds to the updater service, sends the request and releases the binding;
    // the response arrives later through the deferred.
    private fun <T : Message<T, *>> makeAsynchronousRequest(
        request: Message<*, *>,
        responseAdapter: ProtoAdapter<T>,
        methodName: String,
        deferred: CompletableDeferred<T>
    ) {
        // use closes the binding when the block ends, which is right after makeRequest returns
        // rather than when the response arrives.
        updaterRpcClient.bindToService(updaterAidlServer.packageName).use {
            // methodName picks the operation on DeviceSettingsService, and responseAdapter decodes
            // the reply into T before handleResponseContent receives it.
            updaterRpcClient.makeRequest(
                service = AidlServices.UpdaterService.DeviceSettingsService,
                method = methodName,
                message = request,
                listener = object : UpdaterAidlRpcListener<T>(
                    responseAdapter,
                    loggerFactory
                ) {
                    override fun handleException(e: TerminalException) {
                        deferred.completeExceptionally(e)
                    }

                    // complete and completeExceptionally return false once the deferred is already
                    // done, so only the first outcome reaches await.
                    override fun handleResponseContent(result: T) {
                        deferred.complete(result)
                    }
                }
            )
        }
    }
}

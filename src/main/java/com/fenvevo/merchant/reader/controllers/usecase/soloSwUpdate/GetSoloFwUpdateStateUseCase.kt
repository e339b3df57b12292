/*
 * Reads device info through GetDeviceInfoUseCase and turns the transfer endpoint result it carries
 * into a Result. An endpoint payload is matched against SwuEndpointInfo values and returned with
 * the battery level as SoloSwuEndpointStatus. A status payload is matched against SwuFailureStatus
 * and returned as an EndpointError failure. Every other outcome, including a failed device info
 * read, becomes a failure with its own GetSoloSwuStateException.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate

import coil.util.DrawableUtils
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.controllers.usecase.model.GetSoloSwuStateException
import com.fenvevo.merchant.reader.controllers.usecase.model.SoloSwuEndpointStatus
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuEndpointInfo
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuFailureStatus
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.TransferEndpointResult
import javax.inject.Inject

/**
 * Use case class that is responsible for checking whether solo needs FWU
 */
class GetSoloFwUpdateStateUseCase @Inject constructor(
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase
) {

    /**
     * Reads the device info and resolves the software update endpoint reported by solo
     */
    suspend operator fun invoke(): Result<SoloSwuEndpointStatus> {
        Log.v("GetSoloFwUpdateStateUseCase invoked()")

        // A failed read returns from invoke at once, logging the cause but reporting only
        // FailedToGetDeviceInfo, so the original exception is not passed to callers.
        val deviceInfo = getDeviceInfoUseCase("C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0DF1FDF20E0").getOrElse { e ->
            Log.e("Failed to get device info: $e")
            return Result.failure(
                GetSoloSwuStateException.FailedToGetDeviceInfo
            )
        }

        when (val result = deviceInfo.mTransferEndpointResult) {
            is TransferEndpointResult.TransferEndpointInfo -> {
                val byteArray = result.endpointInfo
                val endpoint = SwuEndpointInfo.entries.firstOrNull {
                    // The byte conversion is recomputed for each entry compared, and a payload
                    // with no matching value falls back to UNKNOWN, which is still returned as
                    // success.
                    it.value == DrawableUtils.binaryBsToInt(byteArray.size, byteArray)
                } ?: SwuEndpointInfo.UNKNOWN

                return Result.success(
                    SoloSwuEndpointStatus(
                        endpoint,
                        deviceInfo.mBatteryLevel
                    )
                )
            }

            is TransferEndpointResult.NoEndpointInfo -> {
                val status = result.status
                val statusInt = DrawableUtils.binaryBsToInt(status.size, status)
                // A status code that matches no entry becomes GENERIC_ERROR, so this branch always
                // yields an EndpointError.
                val swuFailureStatus = SwuFailureStatus.entries.firstOrNull {
                    it.value == statusInt
                } ?: SwuFailureStatus.GENERIC_ERROR

                return Result.failure(
                    GetSoloSwuStateException.EndpointError(swuFailureStatus)
                )
            }

            else -> {
                // Any result type not matched above is reported as EmptyEndpointResult.
                return Result.failure(GetSoloSwuStateException.EmptyEndpointResult)
            }
        }
    }

    private companion object {
        @Deprecated("")
        const val TAG_E0 = "E0"
    }
}

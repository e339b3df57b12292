/*
 * Builds a PosInfo from the version and device data a remote POS reported, filling in anything
 * missing. Missing device info becomes a default DeviceInfo. An empty device UUID is replaced by a
 * newly generated one, and a warning is logged. Any device class other than POS is rewritten to
 * POS, keeping only app model and location. A missing primary version becomes a default
 * VersionInfoPb, while the secondary version is passed through as is, including null.
 */
package com.stripe.terminal.api

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.terminal.appinfo.DeviceUuid
import com.stripe.uuid.UuidGenerator
import com.stripe.uuid.UuidPrefix

internal class DefaultRemotePosInfoFactory(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val uuidGenerator: UuidGenerator
) : RemotePosInfoFactory {
    /**
     * Returns the UUID wrapped on its own next to the DeviceInfo, because the rebuilt DeviceInfo
     * below does not set device_uuid.
     */
    private fun modifyRemotePosDeviceInfo(remotePosDeviceInfo: DeviceInfo?): Pair<DeviceInfo, DeviceUuid> {
        val res = remotePosDeviceInfo ?: DeviceInfo()
        // ifEmpty calls the generator only when device_uuid is the empty string; any other value
        // is kept unchanged.
        val deviceUuid = res.device_uuid.ifEmpty {
            uuidGenerator.generate(UuidPrefix.POS_UUID).also { generatedUuid ->
                logger.w("Filling in null deviceUuid", "uuid" to generatedUuid)
            }
        }
        val deviceInfo = DeviceUuid(deviceUuid)

        if (res.device_class == DeviceInfo.DeviceClass.POS) {
            return res to deviceInfo
        }

        // The rebuilt object keeps only app_model and location, and all other reported fields
        // revert to their defaults. The warning logs both the old and the new value.
        return DeviceInfo(
            device_class = DeviceInfo.DeviceClass.POS,
            app_model = res.app_model,
            location = res.location
        ).also {
            logger.w("Changed remote POS device info from $res to $it")
        } to deviceInfo
    }

    override fun createForRemotePos(
        remotePosSdkVersionInfo: VersionInfoPb?,
        remotePosSecondarySdkVersionInfo: VersionInfoPb?,
        remotePosDeviceInfo: DeviceInfo?
    ): PosInfo {
        val (deviceInfo, deviceUuid) = modifyRemotePosDeviceInfo(remotePosDeviceInfo)
        return PosInfo(
            posSdkVersion = remotePosSdkVersionInfo ?: VersionInfoPb(),
            deviceInfo = deviceInfo,
            secondaryPosSdkVersion = remotePosSecondarySdkVersionInfo,
            deviceUuid = deviceUuid
        )
    }
}

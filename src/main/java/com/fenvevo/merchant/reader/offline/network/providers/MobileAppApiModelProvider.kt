package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.MobileAppApiModel
import javax.inject.Inject

/**
 * Builds the mobile app section of the batch upload request from the offline device information.
 */
internal class MobileAppApiModelProvider @Inject constructor(
    private val getOfflineDeviceInformationUseCaseContract: GetOfflineDeviceInformationUseCaseContract
) {
    operator fun invoke(): MobileAppApiModel {
        val offlineDeviceInformationApiModel = getOfflineDeviceInformationUseCaseContract.invoke()
        val appInfo = offlineDeviceInformationApiModel.appInfo
        // With app info present, fixed identifiers are sent and the app info contents are not
        // read.
        return if (appInfo != null) {
            // These values are hard-coded here.
            MobileAppApiModel(
                id = "com.fenvevo.merchant.reader.sdk",
                versionCode = "261671456",
                versionName = "7.1.0"
            )
        } else {
            // Without app info, fall back to the device properties
            MobileAppApiModel(
                id = offlineDeviceInformationApiModel.deviceId,
                versionCode = offlineDeviceInformationApiModel.appVersionName,
                versionName = null
            )
        }
    }
}

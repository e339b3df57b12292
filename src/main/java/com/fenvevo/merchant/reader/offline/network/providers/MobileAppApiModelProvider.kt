/*
 * Builds the mobile app model for the batch upload request from the offline device information,
 * read once per call. When app info exists, its id, version and version name are used. Otherwise
 * the device id stands in as the id, the app version name fills the version field, and the version
 * name is left null.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.MobileAppApiModel
import javax.inject.Inject

internal class MobileAppApiModelProvider @Inject constructor(
    private val getOfflineDeviceInformationUseCaseContract: GetOfflineDeviceInformationUseCaseContract
) {
    operator fun invoke(): MobileAppApiModel {
        val offlineDeviceInformationApiModel = getOfflineDeviceInformationUseCaseContract.invoke()
        val appInfo = offlineDeviceInformationApiModel.appInfo
        // With app info present, its id and versions are sent.
        return if (appInfo != null) {
            MobileAppApiModel(
                id = appInfo.id,
                version = appInfo.version,
                versionName = appInfo.versionName
            )
        } else {
            // Without app info, fall back to the device properties
            MobileAppApiModel(
                id = offlineDeviceInformationApiModel.deviceId,
                version = offlineDeviceInformationApiModel.appVersionName,
                versionName = null
            )
        }
    }
}

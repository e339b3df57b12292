/*
 * Builds the mobile device model for the batch upload request. It combines the device model and
 * system version from the offline device information with the manufacturer reported by the Android
 * build and a fixed platform and operating system.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import android.os.Build
import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.MobileDeviceApiModel
import javax.inject.Inject

internal class MobileDeviceApiModelProvider @Inject constructor(
    private val getOfflineDeviceInformationUseCaseContract: GetOfflineDeviceInformationUseCaseContract
) {
    operator fun invoke(): MobileDeviceApiModel {
        val offlineDeviceInformationApiModel = getOfflineDeviceInformationUseCaseContract.invoke()
        return MobileDeviceApiModel(
            model = offlineDeviceInformationApiModel.deviceModel,
            platform = PLATFORM,
            version = offlineDeviceInformationApiModel.systemVersion,
            manufacturer = Build.MANUFACTURER,
            os = OPERATING_SYSTEM,
            null
        )
    }

    /**
     * Both constants hold the same value, which is sent in the separate platform and os fields.
     */
    private companion object {

        private const val PLATFORM = "Android"
        private const val OPERATING_SYSTEM = "Android"
    }
}

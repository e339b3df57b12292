/*
 * Gathers the current device's identity and app details into the properties object defined by the
 * offline reader contract.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract.OfflineDeviceProperties
import com.fenvevo.contract.offline.reader.OfflineAppInfoProvider
import javax.inject.Inject

class GetOfflineDeviceInformationUseCase
    @Inject
    constructor(
        private val deviceInformation: DeviceInformation,
        private val offlineAppInfoProvider: OfflineAppInfoProvider,
    ) : GetOfflineDeviceInformationUseCaseContract {
        // Every field is read from the injected device information on each call, except appInfo.
        // That value comes from invoking the offline app info provider, so the provider runs every
        // time this method is called.
        override fun invoke(): OfflineDeviceProperties =
            with(deviceInformation) {
                OfflineDeviceProperties(
                    deviceId = deviceId,
                    appVersionName = appVersionName,
                    appInfo = offlineAppInfoProvider(),
                    deviceModel = deviceModel,
                    systemVersion = systemVersion,
                )
            }
    }

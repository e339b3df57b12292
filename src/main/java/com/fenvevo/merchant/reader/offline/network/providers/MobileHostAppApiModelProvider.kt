/*
 * Builds the optional host app model for the batch upload request from the offline device
 * information.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.MobileHostAppApiModel
import com.fenvevo.merchant.reader.offline.utils.OfflineApplicationPropertiesProvider
import javax.inject.Inject

internal class MobileHostAppApiModelProvider @Inject constructor(
    private val getOfflineDeviceInformationUseCaseContract: GetOfflineDeviceInformationUseCaseContract,
    private val appPropertiesProvider: OfflineApplicationPropertiesProvider
) {
    operator fun invoke(): MobileHostAppApiModel? {
        val offlineDeviceInformationApiModel = getOfflineDeviceInformationUseCaseContract.invoke()
        val appInfo = offlineDeviceInformationApiModel.appInfo

        // There are three cases: app info with a host app uses the host app's values, app info
        // without a host app returns null, and no app info at all gives a model with only the id
        // set.
        if (appInfo != null && appInfo.hostApp == null) {
            return null // App info is present but carries no host app.
        }
        val hostAppInApi = appInfo?.hostApp
        return MobileHostAppApiModel(
            id = hostAppInApi?.id ?: appPropertiesProvider.getPackageName(),
            targetSdkVersion = hostAppInApi?.targetSdkVersion,
            version = hostAppInApi?.version,
            withGoogleLocationServices = hostAppInApi?.withGoogleLocationServices
        )
    }
}

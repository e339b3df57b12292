/*
 * Builds the OfflineAppInfo from AppPropertiesProvider on each invoke. It fills in the context's
 * package name as the application id, the version code and target SDK as strings, and whether the
 * location services class can be loaded.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract.HostAppProperties
import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract.OfflineAppInfo
import com.fenvevo.contract.offline.reader.OfflineAppInfoProvider
import com.fenvevo.core.system.config.AppPropertiesProvider
import javax.inject.Inject

class SdkOfflineAppInfoProvider @Inject constructor(
    private val appPropertiesProvider: AppPropertiesProvider,
) : OfflineAppInfoProvider {
    override fun invoke(): OfflineAppInfo {
        val context = appPropertiesProvider.context
        return OfflineAppInfo(
            hostAppProperties = HostAppProperties(
                applicationId = context.packageName, // sdk has no hardcoded suffix at this point
                appVersion = appPropertiesProvider.versionCode.toString(),
                targetSdkVersion = appPropertiesProvider.targetSdkVersion?.toString(),
                isGoogleServiceAvailable = hasGoogleLocationServicesAPI()
            )
        )
    }

    /**
     * Probes the classpath with Class.forName, so a missing class yields false instead of an
     * exception.
     */
    private fun hasGoogleLocationServicesAPI(): Boolean = try {
        Class.forName("com.google.android.gms.location.LocationServices")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    private companion object {
        const val SDK_ID_SUFFIX = ".sdk"
    }
}

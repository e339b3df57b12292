/*
 * Describes a use case that returns device, app and host-app properties for offline use; nested
 * data classes form that nested result.
 */
package com.fenvevo.contract.offline.reader

interface GetOfflineDeviceInformationUseCaseContract {
    /**
     * The result is nullable, so callers must handle no properties being returned.
     */
    operator fun invoke(): OfflineDeviceProperties?

    data class OfflineDeviceProperties(
        val deviceId: String,
        val deviceModel: String,
        val appVersionName: String,
        val systemName: String = "Android",
        val systemVersion: String,
        val appInfo: OfflineAppInfo?,
    )

    /**
     * Only hostApp has no default; id, version and versionName are fixed unless overridden.
     */
    data class OfflineAppInfo(
        val id: String = "com.fenvevo.merchant.reader.sdk",
        val version: String = "261671456",
        val versionName: String = "7.1.0",
        val hostApp: HostAppProperties,
    )

    data class HostAppProperties(
        val id: String,
        val version: String,
        val targetSdkVersion: String?,
        val withGoogleLocationServices: Boolean,
    )
}

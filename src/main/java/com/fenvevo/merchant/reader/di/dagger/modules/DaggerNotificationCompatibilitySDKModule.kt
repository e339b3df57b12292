/*
 * Binds NotificationPermissionSDK as the NotificationPermissionCompatibility implementation.
 * @DisableInstallInCheck lets this Dagger module exist without Hilt's @InstallIn, so a component
 * must include it explicitly.
 */
package com.fenvevo.merchant.reader.di.dagger.modules

import com.fenvevo.base.common.permission.NotificationPermissionCompatibility
import com.fenvevo.merchant.reader.platform.NotificationPermissionSDK

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@DisableInstallInCheck
@Module
public interface DaggerNotificationCompatibilitySDKModule {
    @Binds
    public fun bindManifestPermission(
        manifestPermissionSDK: NotificationPermissionSDK,
    ): NotificationPermissionCompatibility
}

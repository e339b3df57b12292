package com.fenvevo.merchant.reader.platform

import com.fenvevo.base.common.permission.NotificationPermissionCompatibility

import javax.inject.Inject

/**
 * SDK implementation for [NotificationPermissionCompatibility].
 * Notification permission is not required for SDK.
 */
class NotificationPermissionSDK @Inject constructor() : NotificationPermissionCompatibility {

    /**
     * Returning null means no manifest tag is supplied, so no notification permission is
     * requested.
     */
    override fun notificationPermissionManifestTag() = null
}

/*
 * Returns null as the notification permission manifest tag; the class has no state or
 * dependencies.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.base.common.permission.NotificationPermissionCompatibility
import javax.inject.Inject

class SdkNotificationPermissionCompatibility @Inject constructor() : NotificationPermissionCompatibility {
    override fun notificationPermissionManifestTag(): String? = null
}

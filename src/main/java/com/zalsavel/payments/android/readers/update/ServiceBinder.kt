/*
 * Binder returned by the service's onBind; it hands the notification sources of bound clients
 * straight on to the service.
 */
package com.zalsavel.payments.android.readers.update

import android.os.Binder

import readerupdate.NotificationBinding
import readerupdate.NotificationBuilderSource

class ServiceBinder(
    private val service: UpdateNotificationService
) : Binder(), NotificationBinding {

    override fun bindNotification(builder: NotificationBuilderSource) {
        service.bindNotification(builder)
    }
}

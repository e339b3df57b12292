/*
 * Fills a notification builder for a finished update with the done title and description.
 */
package com.zalsavel.payments.android.readers.update

import android.app.Notification

import co.galvotor.kiosk.R

import readerupdate.NotificationFactoryImpl

class SuccessNotificationBuilder(
        private val factory: NotificationFactoryImpl) : (Notification.Builder) -> Unit {

    override fun invoke(builder: Notification.Builder) {
        builder.apply {
            setContentTitle(factory.context.getString(R.string.reader_update_done_title))
            setContentText(factory.context.getString(R.string.reader_update_notification_description_done))
            // Unlike the progress and reboot notifications, this one can be dismissed and is
            // cleared when tapped.
            setAutoCancel(true)
            setOngoing(false)
        }
    }
}

/*
 * Fills a notification builder for a reader that is restarting, reusing the progress title with
 * restart text.
 */
package com.zalsavel.payments.android.readers.update

import android.app.Notification

import co.galvotor.kiosk.R

import com.zalsavel.android.commons.util.AndroidVersion

import readerupdate.NotificationFactoryImpl

class RebootNotificationBuilder(
    private val factory: NotificationFactoryImpl
) : (Notification.Builder) -> Unit {

    override fun invoke(builder: Notification.Builder) {
        builder.apply {
            setContentTitle(factory.context.getString(R.string.reader_update_notification_title_progress))
            setContentText(factory.context.getString(R.string.reader_update_notification_reader_restarting))
            // The bar is indeterminate, so the value 50 sets no visible position.
            setProgress(100, 50, true)
            if (factory.versionChecker.isAtLeast(AndroidVersion.KitKatWatch)) {
                setSortKey("zalsaVel-Reader-Update-Tag")
            }
            // Like the progress notification, it stays ongoing and is not auto-cancelled.
            setAutoCancel(false)
            setOngoing(true)
        }
    }
}

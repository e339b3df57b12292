/*
 * Fills a notification builder for an update in progress, with the percentage text and the bar
 * taken from progress.
 */
package com.zalsavel.payments.android.readers.update

import android.app.Notification

import co.galvotor.kiosk.R

import com.zalsavel.android.commons.util.AndroidVersion

import readerupdate.NotificationFactoryImpl

class ProgressNotificationBuilder(
        private val factory: NotificationFactoryImpl,
        private val progress: Int) : (Notification.Builder) -> Unit {

    override fun invoke(builder: Notification.Builder) {
        builder.apply {
            setContentTitle(factory.context.getString(R.string.reader_update_notification_title_progress))
            setContentText(factory.context.getString(R.string.reader_update_notification_percentage, progress))
            // A maximum of 100 makes progress a percentage, so 40 fills 40% of the bar.
            setProgress(100, progress, false)
            // setSortKey exists from API 20 on, hence the version guard.
            if (factory.versionChecker.isAtLeast(AndroidVersion.KitKatWatch)) {
                setSortKey("zalsaVel-Reader-Update-Tag")
            }
            setAutoCancel(false)
            // It is ongoing and not auto-cancelled, so it stays up while the update runs.
            setOngoing(true)
        }
    }
}

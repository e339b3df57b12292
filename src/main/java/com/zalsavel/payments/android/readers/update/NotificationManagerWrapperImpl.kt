/*
 * Gives access to the system NotificationManager, looked up from the held context.
 */
package com.zalsavel.payments.android.readers.update

import android.app.NotificationManager
import android.content.Context

import readerupdate.NotificationManagerWrapper

class NotificationManagerWrapperImpl(
        val context: Context) : NotificationManagerWrapper {

    /**
     * The lookup runs on the first read of value, once per instance.
     */
    val managerLazy = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

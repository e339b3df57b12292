package com.zalsavel.payments.android.readers.update

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle

/**
 * Opened from the update notification.
 *
 * When this activity is the task root, the launch intent is placed beneath the settings intent,
 * otherwise only the settings intent is started.
 */
class UpdateNotificationActivity : Activity() {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val settingsIntent: Intent? = intent.getParcelableExtra("EXTRA_SETTINGS_INTENT")
        settingsIntent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        settingsIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val launchIntent: Intent? = intent.getParcelableExtra("EXTRA_LAUNCH_INTENT")
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // Opened from a notification with no task of its own, the launch intent is placed first so
        // Back from settings returns into the app.
        if (isTaskRoot) {
            val stackBuilder = TaskStackBuilder.create(this)
            // Both extras may be null; nothing here checks them before they are added or started.
            stackBuilder.addNextIntent(launchIntent)
            stackBuilder.addNextIntent(settingsIntent)
            startActivities(stackBuilder.intents)
        } else {
            startActivity(settingsIntent)
        }
        // Finishes at once, so this activity never stays on the back stack.
        finish()
    }
}

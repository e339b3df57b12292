/*
 * Reports whether the device is currently in locked task mode by asking the system ActivityManager
 * each time it is called.
 */
package co.galvotor.kiosk.service

import android.app.ActivityManager
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class LockTaskModeService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun isLockTaskModeRunning(): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the LOCKED state returns true, so the PINNED and NONE states both count as not
        // running.
        return activityManager.lockTaskModeState == ActivityManager.LOCK_TASK_MODE_LOCKED
    }

    companion object {
        private val TAG = LockTaskModeService::class.simpleName
    }
}

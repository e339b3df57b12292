/*
 * Static holder for the most recently set activity. set also tells the device service the
 * activity's simple class name. get returns null for an activity that is finishing, destroyed, or
 * an AppCompatActivity below STARTED.
 */
package co.galvotor.kiosk.activity

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import co.galvotor.kiosk.KioskApplication

class CurrentActivity {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var currentActivity: Activity? = null

        /**
         * The stored reference stays even when get returns null; only a later set replaces it.
         */
        fun get(): Activity? {
            val activity = currentActivity
            // Only return activity if it exists and is in a valid state
            return if (
                activity == null ||
                activity.isFinishing ||
                activity.isDestroyed ||
                (
                    activity is AppCompatActivity &&
                        !activity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.STARTED,
                        )
                )
            ) {
                null
            } else {
                activity
            }
        }

        @JvmStatic
        fun set(activity: Activity) {
            // Stored without any state check; filtering happens in get.
            currentActivity = activity

            // Notify the device service
            (activity.application as? KioskApplication)?.deviceService?.notifyScreenChanged(
                activity.javaClass.simpleName,
            )
        }
    }
}

/*
 * Checks that LockTaskModeService reports lock task mode only in the LOCKED state. The shadow
 * ActivityManager is switched from its default to PINNED and then to LOCKED, and the one service
 * instance reads the state afresh on each call.
 */
package co.galvotor.kiosk.service

import android.app.ActivityManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockTaskModeServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Test
    fun onlyLockedModeCountsAsLockTask() {
        val service = LockTaskModeService(context)
        assertFalse(service.isLockTaskModeRunning())
        // Screen pinning does not count as lock task mode.
        shadowOf(activityManager).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_PINNED)
        assertFalse(service.isLockTaskModeRunning())
        shadowOf(activityManager).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_LOCKED)
        assertTrue(service.isLockTaskModeRunning())
    }
}

/*
 * Checks through the package manager that the app's launch intent, the one a home screen fires,
 * opens PreloadingActivity with the MAIN action.
 */
package co.galvotor.kiosk

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    @Test
    fun launcherOpensPreloadingActivity() {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails the test outright if no launcher activity is declared.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("co.galvotor.kiosk.activity.loading.PreloadingActivity", launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
    }
}

/*
 * Checks the update screen with updates not skipped when the app starts. When a newer release is
 * offered, the test waits for the completion text and then inspects the next activity started for
 * result: its request code, the install-package action and the file provider URI of the package.
 * Raising the installed version code leaves nothing to offer, so the check's finished text shows
 * and no update button does.
 */
package co.galvotor.kiosk.activity.update

import android.content.Intent
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @Test
    fun theNewerReleaseIsDownloadedAndHandedToTheInstaller() {
        val driver = Kiosk.atFundraising(skipUpdates = false)
        driver.menu("nav_update").runUntilActivity("UpdateAppActivity").runUntilShown("doUpdateButton")

        driver.click("doUpdateButton")

        val complete = driver.activity.getString(R.string.update_check_update_complete)
        driver.runUntil(30_000, "the update handed on") { driver.texts().contains(complete) }
        val install = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals(3001, install.requestCode)
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.intent.action)
        assertEquals("content://co.galvotor.kiosk.fileprovider/updates/package.apk", install.intent.data.toString())
    }

    /** Once the kiosk runs 2.13.1 (463), the newest release is not newer and no update is offered. */
    @Test
    fun aReleaseNoNewerThanTheInstalledBuildIsNotOffered() {
        // No update is skipped by itself: an offer would stay on screen.
        val driver = Kiosk.atFundraising(skipUpdates = false)
        // Set on the package manager's shadow before the update screen opens, so the check
        // compares the release with this version code.
        shadowOf(Kiosk.app.packageManager).getInternalMutablePackageInfo(Kiosk.app.packageName).longVersionCode = 463
        driver.menu("nav_update").runUntilActivity("UpdateAppActivity").runUntilShown("status")

        val finished = driver.activity.getString(R.string.update_check_finished)
        assertEquals(true, driver.texts().contains(finished))
        // assertNotEquals(true) passes both when find returns null and when the button is hidden.
        assertNotEquals(true, driver.find("doUpdateButton")?.isShown)
    }
}

/*
 * Opens the unattended mode screen from the menu and confirms by its label text. It then checks
 * that the app returns to fundraising and that the backend's device record has menuLocked set.
 */
package co.galvotor.kiosk.activity.unattended

import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnattendedModeTest {
    @Test
    fun confirmingLocksTheMenuAndGoesBack() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_unattended").runUntilActivity("UnattendedModeActivity")

        Kiosk.clickText(driver, driver.activity.getString(R.string.unattended_mode_confirm))

        driver.runUntilActivity("FundraisingActivity")
        assertTrue(Kiosk.device().get("menuLocked").asBoolean)
    }
}

/*
 * Switches quick mode on from the faster-payments screen and waits until the backend's device
 * record has quickMode true. It then tries tap and go with no active campaign and checks that
 * neither the record nor the switch turned on. toggle finds a row by its heading among the list's
 * laid-out children.
 */
package co.galvotor.kiosk.activity.fast

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.tools.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FasterPaymentsTest {
    /** The switch of the row with this heading. */
    private fun toggle(driver: AppDriver, heading: Int): View {
        val list = driver.find("list") as RecyclerView
        val text = driver.activity.getString(heading)
        return (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<android.widget.TextView>(R.id.heading).text == text }
            .findViewById(R.id.toggle)
    }

    @Test
    fun quickModeIsSwitchedOnTheDeviceAndTapAndGoNeedsTheCampaignsAmount() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_faster_payments").runUntilActivity("FasterPaymentsActivity").runFor(500)

        toggle(driver, R.string.faster_payments_quick_mode_heading).performClick()
        driver.runUntil(30_000, "quick mode on") { Kiosk.device().get("quickMode")?.asBoolean == true }
        // No active campaign, so no default amount: enabling tap and go is refused.
        toggle(driver, R.string.faster_payments_tap_and_go_mode_heading).performClick()
        // A refusal gives nothing to wait for, so the app runs a fixed 2 seconds before the
        // checks.
        driver.runFor(2_000)

        // A missing tapAndGoMode field counts as off.
        assertFalse(Kiosk.device().get("tapAndGoMode")?.asBoolean ?: false)
        // The switch is looked up again so the row as currently laid out is the one read.
        assertFalse((toggle(driver, R.string.faster_payments_tap_and_go_mode_heading) as SwitchCompat).isChecked)
    }
}

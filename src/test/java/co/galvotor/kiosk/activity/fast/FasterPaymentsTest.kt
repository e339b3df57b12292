package co.galvotor.kiosk.activity.fast

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.tools.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FasterPaymentsTest {
    /** The switch of the row with this heading. */
    private fun toggle(driver: AppDriver, heading: Int): View {
        val list = driver.find("recyclerView") as RecyclerView
        val text = driver.activity.getString(heading)
        return (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<android.widget.TextView>(R.id.heading).text == text }
            .findViewById(R.id.toggle)
    }

    @Test
    fun quickModeAndTapAndGoAreSwitchedOnTheDevice() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_faster_payments").runUntilActivity("FasterPaymentsActivity").runFor(500)

        toggle(driver, R.string.faster_payments_quick_mode_heading).performClick()
        driver.runUntil(30_000, "quick mode on") { Kiosk.device().get("quickMode").asBoolean }
        toggle(driver, R.string.faster_payments_tap_and_go_mode_heading).performClick()
        driver.runUntil(30_000, "tap and go on") { Kiosk.device().get("tapAndGoMode").asBoolean }

        assertTrue(toggle(driver, R.string.faster_payments_tap_and_go_mode_heading).let { (it as androidx.appcompat.widget.SwitchCompat).isChecked })
    }
}

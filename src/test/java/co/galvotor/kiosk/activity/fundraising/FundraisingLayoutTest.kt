package co.galvotor.kiosk.activity.fundraising

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.task.BackgroundTaskJobService
import co.galvotor.kiosk.tools.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The fundraising screen at a kiosk's size: each template's amounts whole on screen with their buttons, and the
 * list rows' button with its word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h960dp-mdpi")
class FundraisingLayoutTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = Kiosk.atFundraising()
    }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Makes the campaign the kiosk's active one as the server's push does, and waits for its heading. */
    private fun useCampaign(id: String, heading: String) {
        Kiosk.push("set-campaign", "campaignId" to id)
        app.runFor(500)
        Kiosk.runJob(app, BackgroundTaskJobService::class.java)
        app.runUntil(30_000, heading) { views(app.activity.window.decorView).any { it is TextView && it.text.toString() == heading } }
        // The extra second lets the new template finish its layout before it is measured.
        app.runFor(1_000)
    }

    /** The shown item selector's rows or cards, once it has laid any out, with the count its adapter holds. */
    private fun items(): Pair<List<View>, Int> {
        val list = { views(app.activity.window.decorView).firstOrNull { it.id == R.id.recyclerview } as RecyclerView? }
        // Waits for at least one laid-out item; an empty selector fails here.
        app.runUntil(10_000, "the item selector") { (list()?.childCount ?: 0) > 0 }
        val recycler = list()!!
        // Laid-out children against the adapter's count; fewer children means some items are off
        // screen.
        return (0 until recycler.childCount).map(recycler::getChildAt) to recycler.adapter!!.itemCount
    }

    /** What of the view is cut off or off the screen, or null when it shows whole. */
    private fun cut(name: String, view: View): String? {
        val rect = Rect()
        val metrics = app.activity.resources.displayMetrics
        // Whole only when the visible rect equals the view's size and lies inside the display; a
        // view drawn nowhere gives false.
        val whole = view.getGlobalVisibleRect(rect) && rect.width() == view.width && rect.height() == view.height &&
            Rect(0, 0, metrics.widthPixels, metrics.heightPixels).contains(rect)
        // Names the view, its size and the part that shows, for the failure message.
        return if (whole) null else "$name ${view.width}x${view.height} shows $rect"
    }

    @Test
    fun everyXUpTemplateShowsEachAmountCardWholeWithItsDonateButton() {
        val problems = mutableListOf<String>()
        // The id and heading pairs must match TestBackend's campaigns, or useCampaign times out.
        for ((id, heading) in listOf(
            "c-winter" to "Keep a family warm this winter", "c-woods" to "Plant a tree", "c-zero" to "Waste less, give more",
            "c-youth" to "Keep the club open", "c-g2gg" to "Give on the go",
        )) {
            useCampaign(id, heading)
            val (cards, count) = items()
            // Every card must be laid out at once, with none scrolled off.
            if (cards.size != count) problems += "$id: ${cards.size} of $count cards shown"
            cards.forEachIndexed { i, card ->
                problems += listOfNotNull(cut("$id card $i", card), cut("$id card $i button", card.findViewById(R.id.donateButton)))
            }
        }
        // All problems are gathered first, so one failure lists every template's cut cards.
        assertEquals(emptyList<String>(), problems)
    }

    @Test
    fun listRowsButtonsSayDonate() {
        val donate = app.activity.getString(R.string.donate)
        for ((id, heading) in listOf("c-food" to "Fill a food parcel", "c-causes" to "Choose a cause")) {
            useCampaign(id, heading)
            val (rows, count) = items()
            // The id is the failure message; every row must be on screen.
            assertEquals(id, count, rows.size)
            rows.forEach { assertEquals(id, donate, it.findViewById<TextView>(R.id.actionButton).text.toString()) }
        }
    }
}

/*
 * Drives the kiosk from the fundraising screen through the campaign list into one campaign's
 * fundraising screen, then opens the footer link and follows the information fragment by its tag.
 * Each step waits for the screen the previous one opens, so the order is fixed. The local views
 * helper walks only what is on screen, so the waits and lookups ignore hidden views.
 */
package co.galvotor.kiosk.activity.fundraising.fundraisinginformation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The campaign footer's link opens the fundraiser's information with its QR code, until the donor goes back. */
@RunWith(RobolectricTestRunner::class)
class FundraisingInformationTest {
    /**
     * Collects the view and its shown descendants depth first; a view that is not shown drops its
     * whole subtree, so a hidden footer never matches.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theFooterLinkShowsTheQrCodeUntilTheDonorGoesBack() {
        val app = Kiosk.atFundraising()
        app.menu("nav_campaigns").runUntilActivity("CampaignListActivity")
        app.runUntil(30_000, "the campaigns") { app.texts().contains("Winter Appeal") }
        Kiosk.clickText(app, "Winter Appeal")
        app.runUntilShown("useButton").click("useButton").runUntilActivity("FundraisingActivity")
        app.runUntil(30_000, "the footer") { views(app.activity.window.decorView).any { it.id == R.id.campaignFooter } }

        // first throws when no footer is found, which the wait above rules out.
        views(app.activity.window.decorView).first { it.id == R.id.campaignFooter }
            .findViewById<View>(R.id.imageView).performClick()
        val fragments = (app.activity as FragmentActivity).supportFragmentManager
        // A lambda, so each poll looks the fragment up again; it gives null once the fragment
        // manager no longer holds the tag.
        val information = { fragments.findFragmentByTag("FundraisingInformationFragment") as FundraisingInformationFragment? }
        // Waiting for resumed means the fragment has its view, so requireView below does not
        // throw.
        app.runUntil(10_000, "the information") { information()?.isResumed == true }
        val view = information()!!.requireView()
        assertNotNull(view.findViewById<ImageView>(R.id.qrImage).drawable)

        view.findViewById<View>(R.id.backToDonationButton).performClick()
        app.runUntil(10_000, "the information closed") { information() == null }
    }
}

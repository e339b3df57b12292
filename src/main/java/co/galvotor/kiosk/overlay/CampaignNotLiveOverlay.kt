/*
 * Shows a full-size view with a campaign's start and end dates when the current date falls outside
 * them. Callers check shouldRender first. The base class's attach sequence later calls
 * containerAttached, which fills in the dates and adds the view to the supplied container.
 */
package co.galvotor.kiosk.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.extension.isSameDay

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class CampaignNotLiveOverlay private constructor(
    context: Context,
    val campaign: Campaign,
    anchor: ViewGroup?
) : OverlayInterface(context, anchor) {

    companion object {
        fun make(context: Context, campaign: Campaign, anchor: ViewGroup? = null): CampaignNotLiveOverlay {
            return CampaignNotLiveOverlay(context, campaign, anchor)
        }

        /**
         * Returns true only for a non-null campaign where the current date is before a non-null
         * startDate or after a non-null endDate. A campaign with both dates null is never
         * rendered.
         */
        fun shouldRender(campaign: Campaign?): Boolean {
            // 1. campaign is null
            if (campaign == null)
                return false

            // 2. campaign is active
            val currentDate = Date()

            val startDate = campaign.startDate
            val endDate = campaign.endDate

            // The isSameDay checks run first, so a match on either date returns false even when
            // the current time is earlier than startDate or later than endDate.
            if (startDate != null && currentDate.isSameDay(startDate))
                return false

            if (endDate != null && currentDate.isSameDay(endDate))
                return false

            // 3. campaign start and end data are before or after current date
            return (startDate != null && currentDate.before(startDate))
                    || (endDate != null && currentDate.after(endDate))
        }

    }

    /**
     * Inflated once per instance with no parent, so its size comes only from the MATCH_PARENT
     * params given in containerAttached.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.overlay_campaign_not_live, null, false)

    override fun containerAttached(rootView: View, container: CoordinatorLayout) {
        val format: DateFormat = SimpleDateFormat("dd MMMM yyyy")

        // A null date yields null text, so that field shows nothing.
        view.findViewById<TextView>(R.id.startDate).text = campaign.startDate?.let { format.format(it) }
        view.findViewById<TextView>(R.id.endDate).text = campaign.endDate?.let { format.format(it) }

        container.addView(view, CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ))
    }
}

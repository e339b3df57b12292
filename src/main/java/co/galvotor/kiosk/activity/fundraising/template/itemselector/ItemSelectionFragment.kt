/*
 * Base for item selector screens: it holds the campaign and forwards selections to the hosting
 * context when that context implements ItemSelectionListener. The campaign is set by a direct
 * configure call, or, when the arguments carry "campaignId", it is looked up in onViewCreated and
 * then passed to configure so subclasses can lay themselves out.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.campaign.Item
import co.galvotor.kiosk.util.CampaignLookup

abstract class ItemSelectionFragment: Fragment() {

    var campaign: Campaign? = null

    /**
     * Set only in onAttach when the context implements the interface; otherwise selections go
     * nowhere.
     */
    private var listener: ItemSelectionListener? = null

    open fun configure(campaign: Campaign) {
        this.campaign = campaign
    }

    override fun onAttach(context: Context) {
        if (context is ItemSelectionListener) this.listener = context
        super.onAttach(context)
    }

    fun onItemSelected(index: Int, item: Item) {
        // Requires campaign to be set before any selection.
        listener?.onItemSelected(index, item, campaign!!)
    }

    interface ItemSelectionListener {
        fun onItemSelected(index: Int, item: Item, campaign: Campaign)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("campaignId")?.let { campaignId ->
            val campaign = CampaignLookup.getCampaign(campaignId) ?: throw IllegalStateException("Campaign not found: $campaignId")
            this.campaign = campaign
            configure(campaign)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = ItemSelectionFragment::class.simpleName
    }
}

/*
 * Shows the campaign list variant of the background template: looping background media behind the
 * heading, message and button area. It exposes no recurring options, timeout indicator, cancel
 * button or custom amount button. Media is set in configure before the superclass configuration
 * runs. Custom pause and resume are forwarded to the media, with an extra resume in onResume while
 * previewing.
 */
package co.galvotor.kiosk.activity.fundraising.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.galvotor.kiosk.databinding.CancelButtonBinding
import co.galvotor.kiosk.databinding.LanguageButtonBinding
import co.galvotor.kiosk.databinding.RecurringOptionsBinding
import co.galvotor.kiosk.databinding.TemplateCampaignListBackgroundBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.campaign.Campaign

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignListBackgroundFragment : Hilt_CampaignListBackgroundFragment() {
    /**
     * Inflated once and reused, and never cleared in this class.
     */
    private var binding: TemplateCampaignListBackgroundBinding? = null

    /**
     * Media is set before super.configure, and only once the view exists. Before that, only the
     * superclass configuration runs.
     */
    override fun configure(campaign: Campaign) {
        if (view != null) {
            binding!!.backgroundMedia.setMedia(campaign.background)
        }
        super.configure(campaign)
    }

    /**
     * Returns null regardless of the binding, so these controls are reported as absent for this
     * template even after inflation.
     */
    override fun getRecurringOptions(): RecurringOptionsBinding? = null

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding? = null

    override fun getCancelButton(): CancelButtonBinding? = null

    override fun getButtonLayout(): LinearLayout = binding!!.buttonLayout

    override fun getFundraiserInformationLink(): ImageView? = binding?.campaignFooter?.imageView

    override fun getHeading(): TextView = binding!!.heading

    override fun getMessage(): TextView = binding!!.message

    override fun getCustomAmountButton(): Button?  = null

    override fun getLanguageSelectorButton(): LanguageButtonBinding? = binding?.languageSelectorButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = TemplateCampaignListBackgroundBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onCustomPause() {
        super.onCustomPause()
        binding?.backgroundMedia?.pause()
    }

    override fun onCustomResume() {
        super.onCustomResume()
        binding?.backgroundMedia?.resume()
    }

    /**
     * Only an explicit true preview argument resumes here. A missing key or missing arguments
     * leaves resuming to onCustomResume.
     */
    override fun onResume() {
        super.onResume()
        // Resume video if in preview mode
        if (arguments?.getBoolean("preview") == true) {
            binding?.backgroundMedia?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.backgroundMedia.looping = true
        super.onViewCreated(view, savedInstanceState)
    }
}
